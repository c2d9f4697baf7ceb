package app.response

import com.google.gson.annotations.SerializedName

/**
 * A business card block of an article detail.
 */
data class CompositeBusinessCardResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("items") val items: List<String>?,
)
