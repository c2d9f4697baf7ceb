package app.article

/**
 * Both fields are non-null, so a VideoAd always carries url_preroll.
 */
data class VideoAd(
    val pos: String,
    val url_preroll: String
)
