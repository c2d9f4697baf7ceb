/*
 * Gson model of a menu entry: title, url, optional open data, and its submenu entries read from
 * the "submenu" key.
 */
package data.model.menu

import app.response.OpenResponse
import com.google.gson.annotations.SerializedName

data class CompleteMenuResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("open")
    val open: OpenResponse?,
    @SerializedName("submenu")
    val subMenuResponse: List<SubMenuResponse>,
)
