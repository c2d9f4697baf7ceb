package app.article

/**
 * Equality compares id, slug, title and adminTitle together, not id alone.
 */
data class Tag(
    val id: Int,
    val slug: String,
    val title: String,
    val adminTitle: String
)
