/*
 * Gson maps one gallery image's JSON, including its position and the gallery total.
 */
package app.response

import com.google.gson.annotations.SerializedName

/**
 * Only credits may be null; every other field is declared non-null.
 */
data class GalleryImageResponse(
    @SerializedName("credits") val credits: String?,
    @SerializedName("description") val description: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("position") val position: Int,
    @SerializedName("title") val title: String,
    @SerializedName("total") val total: Int
)
