/*
 * Reads the same three JSON keys into the same nullable string properties as
 * CompositeCaptionedImageResponse.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class CompositeCaptionedInlineImageResponse(
    @SerializedName("image_url") val imageUrl : String?,
    @SerializedName("credits") val credits : String?,
    @SerializedName("description") val description : String?
)
