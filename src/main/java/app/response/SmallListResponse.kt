/*
 * Gson decodes a JSON object into this value class, binding each key to the property with
 * identical spelling.
 */
package app.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, including the Int number.
 */
data class SmallListResponse(
    @SerializedName("number")
    val number: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("autor")
    val autor: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("page_url")
    val page_url: String?,
    @SerializedName("image_url")
    val image_url: String?
)
