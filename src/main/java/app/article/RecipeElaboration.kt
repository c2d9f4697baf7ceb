/*
 * Immutable value pairing a title with an ordered list of step strings.
 */
package app.article

data class RecipeElaboration(
    val title: String,
    val steps: List<String>
)
