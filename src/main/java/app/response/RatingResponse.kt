package app.response

import com.google.gson.annotations.SerializedName

/**
 * A rating block of an article detail.
 */
data class RatingResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("value") val value: String?,
)
