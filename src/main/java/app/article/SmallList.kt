package app.article

/**
 * Equality covers all six fields, so entries differing only in number differ.
 */
data class SmallList(
    val number: Int,
    val title: String,
    val autor: String,
    val subtitle: String,
    val page_url: String,
    val image_url: String
)
