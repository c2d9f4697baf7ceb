package app.response

import com.google.gson.annotations.SerializedName

/**
 * What a link opens: the id and type (article, category, tag, ...) of its target.
 */
data class OpenResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("type") val type: String,
)
