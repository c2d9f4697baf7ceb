/*
 * Immutable value pairing a poll article's title with its url string, both non-null.
 */
package app.article

data class CompositePollArticle(
    val title: String,
    val url: String
)
