/*
 * Serializable page indicator colours, position and type; all fields default to null.
 */
package app.web.config

import kotlinx.serialization.Serializable

@Serializable
data class PageIndicator(
    val activeColor: String? = null,
    val inactiveColor: String? = null,
    val position: String? = null,
    val type: String? = null,
)
