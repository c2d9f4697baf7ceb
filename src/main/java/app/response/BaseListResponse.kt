package app.response

import com.google.gson.annotations.SerializedName

/**
 * A list block of an article detail: its type and its elements.
 */
data class BaseListResponse(
    @SerializedName("type") val type: String?,
    @SerializedName("elements") val elements: List<String>?,
)
