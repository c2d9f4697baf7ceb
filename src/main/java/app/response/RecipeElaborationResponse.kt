package app.response

import com.google.gson.annotations.SerializedName

/**
 * The preparation steps of a recipe.
 */
data class RecipeElaborationResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("steps") val steps: List<String>?,
)
