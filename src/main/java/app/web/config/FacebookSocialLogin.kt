/*
 * Serializable Facebook login settings; enable defaults to false when absent.
 */
package app.web.config

import kotlinx.serialization.Serializable

@Serializable
internal data class FacebookSocialLogin(
    val enable: Boolean? = false,
    val type: String? = null,
)
