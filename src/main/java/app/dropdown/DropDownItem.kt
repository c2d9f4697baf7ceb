package app.dropdown

import app.article.Open

/**
 * A menu topic of the explore tab's topics list, with the tags under it.
 */
data class DropDownItem(
    val title: String,
    val url: String,
    val open: Open?,
    val tags: List<DropDownChild>
)
