/*
 * Immutable value holding a supratitle, a title and a list of ingredient strings.
 */
package app.article

data class RecipeIngredients(
    val supratitle: String,
    val title: String,
    val ingredients: List<String>
)
