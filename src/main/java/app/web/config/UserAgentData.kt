/*
 * Configured user agent: type "CUSTOM" uses value in place of the default.
 */
package app.web.config

import kotlinx.serialization.Serializable

@Serializable
data class UserAgentData(
    val type: String? = null,
    val value: String? = null,
)
