/*
 * Gson maps one page of a home feed: paging counters, article and ad lists, and a layout list
 * typed by FeedItemType, with nullable extras for tickers, opinions, widgets and tracking.
 */
package app.response

import com.google.gson.annotations.SerializedName

/**
 * JSON keys differ from some property names: article_items becomes articles, cintillo_items
 * becomes cintillos, and opinion_items arrives as a list of article lists.
 */
data class HomeResponse(
    @SerializedName("total") val total: Int,
    @SerializedName("hasMoreItems") val hasMoreItems: Boolean,
    @SerializedName("page") val page: Int,
    @SerializedName("article_items") val articles: List<ArticleResponse>,
    @SerializedName("ads") val ads: List<AdResponse>,
    @SerializedName("ad_items") val ad_items: List<AdResponse>,
    @SerializedName("cintillo_items") val cintillos: List<TickerResponse>?,
    @SerializedName("melrono_items") val melrono: List<String>?,
    @SerializedName("layout") val layout: List<LayoutElementResponse<FeedItemType>>,
    @SerializedName("opinion_items") val opinion_items: List<List<ArticleResponse>>?,
    @SerializedName("hipatia_items") val hipatia_items: List<HipatiaResponse>?,
    @SerializedName("title") val title: String?,
    @SerializedName("slug") val slug: String?,
    @SerializedName("gfk") val gfk: GfkResponse?,
    @SerializedName("datalayer") val dataLayer: DataLayerResponse?
)
