/*
 * Reads the same JSON keys as RelatePageResponse, but the Kotlin property keeps the name
 * image_url.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class RelatedGalleryResponse(
    @SerializedName("url") val url : String?,
    @SerializedName("image_url") val image_url : String?,
    @SerializedName("description") val description : String?
)
