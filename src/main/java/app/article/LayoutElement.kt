package app.article

/**
 * Data class representing a layout element in the article structure.
 * Contains the type of the element and its position within the article.
 */
data class LayoutElement<T>(
    val type: T,
    val position: Int
)
