package app.article

/**
 * open is nullable, so a Topic can exist without an Open value.
 */
data class Topic(
    val title: String,
    val url: String,
    val open: Open?
)
