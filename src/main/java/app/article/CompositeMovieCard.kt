/*
 * Immutable value holding a movie card's text fields, image link and item strings.
 */
package app.article

data class CompositeMovieCard(
    val title: String,
    val image_url: String,
    val director: String,
    val genre: String,
    val country: String,
    val summary: String,
    val items: List<String>
)
