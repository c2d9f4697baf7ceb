/*
 * Holds sixteen non-null string fields describing an article's layout, categories, authorship,
 * dates, keywords, ids, media and access types, SEO tag, title and slug.
 */
package app.article

data class DataLayer(
    val layout: String,
    val category: String,
    val subcategory: String,
    val thirdCategory: String,
    val lastModify: String,
    val createdBy: String,
    val signature: String,
    val publishDate: String,
    val updateDate: String,
    val keywords: String,
    val article_id: String,
    val mediaType: String,
    val accessType: String,
    val seoTag: String,
    val title: String,
    val slug: String
)
