package app.response

import com.google.gson.annotations.SerializedName

/**
 * A multimedia item (image or video) of an article detail.
 */
data class MediaResponse(
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("credits") val credits: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("media_id") val media_id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("source") val source: String?,
    @SerializedName("file_url") val fileUrl: String?,
    @SerializedName("ads") val ads: VideoAdResponse?,
    @SerializedName("type") val type: String,
)
