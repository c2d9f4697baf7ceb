/*
 * Pairs a nullable title with a nullable url string read from JSON.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class CompositePollArticleResponse(
    @SerializedName("title") val title : String?,
    @SerializedName("url") val url : String?
)
