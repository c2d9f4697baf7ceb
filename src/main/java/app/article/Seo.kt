/*
 * Holds seven non-null string fields of page metadata, from title through canonical to keywords.
 */
package app.article

data class Seo(
    val title: String,
    val description: String,
    val socialTitle: String,
    val canonical: String,
    val semanticTag: String,
    val semanticCategory: String,
    val keywords: String
)
