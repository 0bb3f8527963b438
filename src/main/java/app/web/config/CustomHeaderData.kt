/*
 * One configured HTTP header, as a nullable key and value from JSON.
 */
package app.web.config

import kotlinx.serialization.Serializable

@Serializable
data class CustomHeaderData(
    val key: String? = null,
    val value: String? = null,
)
