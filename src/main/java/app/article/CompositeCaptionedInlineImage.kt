/*
 * Holds an image URL, credits and description, all non-null, as its own type.
 */
package app.article

data class CompositeCaptionedInlineImage(val imageUrl: String, val credits: String,
                                   val description: String)
