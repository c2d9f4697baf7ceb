/*
 * Same shape as RelatePage, but the image field is named image_url instead of imageUrl.
 */
package app.article

data class RelatedGallery(
    val url: String,
    val image_url: String,
    val description: String
)
