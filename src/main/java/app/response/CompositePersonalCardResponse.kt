/*
 * Gson fills four nullable fields; items may be null itself or contain null strings.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class CompositePersonalCardResponse(
    @SerializedName("title") val title : String?,
    @SerializedName("image_url") val image_url : String?,
    @SerializedName("items") val items : List<String?>?,
    @SerializedName("text") val text : String?
)
