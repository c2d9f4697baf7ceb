/*
 * Gson maps a captioned video's JSON: image, media file URL, texts and ad settings.
 */
package app.response

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable except ads, which is declared non-null.
 */
data class VideoCaptionedResponse(
    @SerializedName("image_url") val image_url: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("media_id") val media_id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("source") val source: String?,
    @SerializedName("file_url") val file_url: String?,
    @SerializedName("ads") val ads: VideoAdResponse
)
