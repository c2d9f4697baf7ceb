/*
 * Same five nullable targeting values as CustomTargeting, but every field, m20id included, is a
 * String.
 */
package app.article

data class CustomTargetingHome(
    val m20id: String?,
    val m20page: String?,
    val m20secc: String?,
    val m20tags: String?,
    val pos: String?
)
