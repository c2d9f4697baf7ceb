/*
 * Recipe facts arrive as nullable strings rather than numbers, so time, rations and calories need
 * parsing before any arithmetic.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class RecipeInformationResponse(
    @SerializedName("difficulty") val difficulty : String?,
    @SerializedName("time") val time : String?,
    @SerializedName("rations") val rations : String?,
    @SerializedName("calories") val calories : String?
)
