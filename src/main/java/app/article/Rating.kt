/*
 * Holds three required strings: title, type and value.
 */
package app.article

data class Rating(
    val title: String,
    val type: String,
    val value: String
)
