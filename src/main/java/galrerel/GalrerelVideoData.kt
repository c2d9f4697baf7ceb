package galrerel

/**
 * Carries a video's tracking fields: trackVideo passes id, provider and providerId directly and
 * wraps the rest as metadata.
 */
data class GalrerelVideoData(
    val id: String,
    val provider: String,
    val providerId: String,
    val isLive: Boolean,
    val title: String,
    val description: String,
    val url: String,
    val thumbnail: String,
    val authors: String,
    val publishTime: Long,
    val duration: Int
)
