package app.article

/**
 * Equality compares the whole freeHtml string as well as baseUrl.
 */
data class FreeHtml(
    val baseUrl: String,
    val freeHtml: String
)
