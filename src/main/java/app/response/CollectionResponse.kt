package app.response

import com.google.gson.annotations.SerializedName

/**
 * A collection an article belongs to.
 */
data class CollectionResponse(
    @SerializedName("title") val title: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("icon") val icon: String?,
    @SerializedName("id") val id: Int,
)
