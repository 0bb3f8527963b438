/*
 * Serializable button settings: colour, file, mappings, shape, position, URL and regex; every
 * field is optional and defaults to null.
 */
package app.web.config

import kotlinx.serialization.Serializable

@Serializable
internal data class ButtonData(
    val bgColor: String? = null,
    val fileName: String? = null,
    val mapping: List<ButtonMap>? = null,
    val fileUrl: String? = null,
    val shape: String? = null,
    val position: String? = null,

    val url: String? = null,
    val regex: String? = null,
)
