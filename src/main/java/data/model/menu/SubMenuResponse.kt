/*
 * Gson model of a submenu entry: title, url and an open field that may be null.
 */
package data.model.menu

import app.response.OpenResponse
import com.google.gson.annotations.SerializedName

data class SubMenuResponse(
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String,
    @SerializedName("open") val open: OpenResponse?,
)
