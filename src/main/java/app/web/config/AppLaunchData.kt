/*
 * Serializable holder for the optional launch options in the app config.
 */
package app.web.config

import kotlinx.serialization.Serializable

@Serializable
data class AppLaunchData(
    val options: AppLaunchOptions? = null,
)
