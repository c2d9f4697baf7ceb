/*
 * Reads two headings, supratitle and title, plus a nullable ingredient list whose entries may also
 * be null.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class RecipeIngredientsResponse(
    @SerializedName("supratitle") val supratitle : String?,
    @SerializedName("title") val title : String?,
    @SerializedName("ingredients") val ingredients : List<String?>?
)
