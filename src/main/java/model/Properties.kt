/*
 * Holds one displayed element's text, type, action and enabled flag.
 */
package model

data class Properties(
    val action: String,
    val enable: Boolean,
    val text: String,
    val type: String
)
