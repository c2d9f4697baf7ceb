package app.article

/**
 * url is nullable, so callers must check it for null before use.
 */
data class EpigraphModule(
    val list: Boolean,
    val text: String,
    val url: String?
)
