/*
 * Immutable value pairing a title and image link with item strings and text.
 */
package app.article

data class CompositePersonalCard(
    val title: String,
    val image_url: String,
    val items: List<String>,
    val text: String
)
