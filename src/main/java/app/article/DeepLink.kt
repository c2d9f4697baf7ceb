package app.article

/**
 * The id here is a Long, unlike the Int ids in Tag and File.
 */
data class DeepLink(
    val type: String,
    val id: Long,
    val template: String,
    val url: String
)
