/*
 * Gson model of a menu entry with title, url, a color string and an open field that may be null.
 */
package data.model.menu

import app.response.OpenResponse
import com.google.gson.annotations.SerializedName

data class MainMenuResponse(
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String,
    @SerializedName("open") val open: OpenResponse?,
    @SerializedName("color") val color: String,
)
