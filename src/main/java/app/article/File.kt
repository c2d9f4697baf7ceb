package app.article

/**
 * size is an Int, so it cannot hold values above Int.MAX_VALUE.
 */
data class File(
    val id: Int,
    val url: String,
    val title: String,
    val size: Int,
    val mimeType: String
)
