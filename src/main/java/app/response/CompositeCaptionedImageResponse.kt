/*
 * Gson maps the JSON keys image_url, credits and description onto these three nullable strings.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class CompositeCaptionedImageResponse(
    @SerializedName("image_url") val imageUrl : String?,
    @SerializedName("credits") val credits : String?,
    @SerializedName("description") val description : String?
)
