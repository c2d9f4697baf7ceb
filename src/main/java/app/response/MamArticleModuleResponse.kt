package app.response

import com.google.gson.annotations.SerializedName

/**
 * An embedded (iframe) module of an article detail.
 */
data class MamArticleModuleResponse(
    @SerializedName("title") val title: String,
    @SerializedName("url_iframe") val url_iframe: String,
)
