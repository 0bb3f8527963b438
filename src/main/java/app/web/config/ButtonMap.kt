/*
 * Declares an empty serializable class with no fields or members.
 */
package app.web.config

import kotlinx.serialization.Serializable

@Serializable
class ButtonMap
