/*
 * Bundles one page of home content with its paging counters, ads and layout entries.
 */
package app.article

/**
 * Only dataLayer may be null, and opinion_items nests article lists; generated equality compares
 * all fifteen fields.
 */
data class Home(
    val total: Int,
    val hasMoreItems: Boolean,
    val page: Int,
    val articles: List<Article>,
    val ads: List<Ad>,
    val ad_item: List<Ad>,
    val cintillos: List<Cintillo>,
    val melrono: List<String>,
    val layout: List<LayoutElement<ContentType>>,
    val opinion_items: List<List<Article>>,
    val hipatia_items: List<Hipatia>,
    val title: String,
    val slug: String,
    val gfk: String,
    val dataLayer: DataLayer?
)
