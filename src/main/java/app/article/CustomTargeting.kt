/*
 * Holds five nullable targeting values: m20_id is a Long and the rest are strings.
 */
package app.article

data class CustomTargeting(
    val m20_id: Long?,
    val m20_page: String?,
    val m20_secc: String?,
    val m20_tags: String?,
    val pos: String?
)
