package app.response

import com.google.gson.annotations.SerializedName

/**
 * A cintillo (ticker) of a cover: its title, link, colour and logo.
 */
data class TickerResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("color") val color: String?,
    @SerializedName("logo") val logo: String?,
)
