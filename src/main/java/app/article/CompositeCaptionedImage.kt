/*
 * Holds an image URL with its credits and description text, all required.
 */
package app.article

data class CompositeCaptionedImage(val imageUrl: String, val credits: String,
                                   val description: String)
