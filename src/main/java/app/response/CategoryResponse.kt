package app.response

import com.google.gson.annotations.SerializedName

/**
 * The category of an article detail.
 */
data class CategoryResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("slug") val slug: String,
    @SerializedName("title") val title: String,
    @SerializedName("level") val level: String?,
    @SerializedName("levelValue") val levelValue: String?,
)
