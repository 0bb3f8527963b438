/*
 * Serializable wrapper holding an optional social login payload under data.
 */
package app.web.config

import kotlinx.serialization.Serializable

@Serializable
internal data class SocialLoginData(
    val data: SocialLoginPayload? = null,
)
