/*
 * One topic entry inside TopicListResponse: a required title, an optional url and an optional
 * nested open object.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class TopicResponse(
    @SerializedName("title")val title: String,
    @SerializedName("url")val url: String?,
    @SerializedName("open") val open: OpenResponse?
)
