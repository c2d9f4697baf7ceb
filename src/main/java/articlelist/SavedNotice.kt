package articlelist

import com.google.gson.annotations.SerializedName

/**
 * One article of /api/v1/article-list (the saved articles).
 */
data class SavedNotice(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("datetime") val dateTime: String?,
    @SerializedName("slug") val slug: String?,
)
