/*
 * Media record where only imageUrl and type are non-null; all other fields may be null.
 */
package app.article

data class Multimedia(
    val imageUrl: String,
    val description: String?,
    val credits: String?,
    val id: Int?,
    val media_id: String?,
    val title: String?,
    val source: String?,
    val fileUrl: String?,
    val ads: VideoAd?,
    val type: String
)
