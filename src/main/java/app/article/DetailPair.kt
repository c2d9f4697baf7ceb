package app.article

/**
 * Not a data class, so equality is by reference; either live entry may be null.
 */
class DetailPair(
    val primary: LiveLastMinute?,
    val secondary: LiveLastMinute?,
    val details: ArticleDetail
)
