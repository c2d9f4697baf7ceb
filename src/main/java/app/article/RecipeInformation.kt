/*
 * Holds four recipe facts as plain non-null strings, numeric-looking ones included, with no
 * parsing.
 */
package app.article

data class RecipeInformation(
    val difficulty: String,
    val time: String,
    val rations: String,
    val calories: String
)
