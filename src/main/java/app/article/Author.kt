package app.article

/**
 * Data class representing an article's author.
 */
data class Author(
    val id: Int,
    val username: String,
    val firstName: String,
    val lastname: String,
)
