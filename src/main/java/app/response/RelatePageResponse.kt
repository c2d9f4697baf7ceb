/*
 * Gson reads url, image_url and description into three nullable strings.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class RelatePageResponse(
    @SerializedName("url") val url : String?,
    @SerializedName("image_url") val imageUrl : String?,
    @SerializedName("description") val description : String?
)
