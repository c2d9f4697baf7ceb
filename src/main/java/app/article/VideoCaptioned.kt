package app.article

/**
 * ads is non-null, so every VideoCaptioned needs a VideoAd instance.
 */
data class VideoCaptioned(
    val image_url: String,
    val id: Int,
    val media_id: String,
    val title: String,
    val description: String,
    val source: String,
    val file_url: String,
    val ads: VideoAd
)
