package app.dropdown

import app.article.Open

/**
 * A tag under a menu topic (DropDownItem).
 */
data class DropDownChild(
    val title: String,
    val url: String,
    val open: Open?
)
