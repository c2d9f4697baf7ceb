/*
 * Immutable link preview made of a target url, an imageUrl and a description, all non-null
 * strings.
 */
package app.article

data class RelatePage(
    val url: String,
    val imageUrl: String,
    val description: String
)
