/*
 * Gson fills seven nullable fields for a movie card; items may be null itself or hold null
 * entries, so callers must check both levels.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class CompositeMovieCardResponse(
    @SerializedName("title") val title : String?,
    @SerializedName("image_url") val image_url : String?,
    @SerializedName("director") val director : String?,
    @SerializedName("genre") val genre : String?,
    @SerializedName("country") val country : String?,
    @SerializedName("summary") val summary : String?,
    @SerializedName("items") val items : List<String?>?
)
