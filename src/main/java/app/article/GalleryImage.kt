/*
 * Holds one gallery image's text, URL, and its position out of total.
 */
package app.article

data class GalleryImage(val credits: String, val description: String, val imageUrl: String, val position: Int, val title: String, val total: Int)
