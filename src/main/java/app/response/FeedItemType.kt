/*
 * Kinds of item a feed can contain, mapped by Gson from lowercase JSON strings.
 */
package app.response

import com.google.gson.annotations.SerializedName

enum class FeedItemType {
    @SerializedName("article")
    ARTICLE,

    @SerializedName("ad")
    AD,

    @SerializedName("cintillo")
    CINTILLO,

    @SerializedName("outbrain")
    OUTBRAIN,

    @SerializedName("hipatia")
    HIPATIA,

    @SerializedName("opinion")
    OPINION
}
