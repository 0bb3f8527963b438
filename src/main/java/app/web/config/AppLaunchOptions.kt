/*
 * Serializable launch options with one flag, enabled, which defaults to null.
 */
package app.web.config

import kotlinx.serialization.Serializable

@Serializable
data class AppLaunchOptions(
    val enabled: Boolean? = null,
)
