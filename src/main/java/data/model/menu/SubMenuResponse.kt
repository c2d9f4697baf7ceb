package data.model.menu

import app.response.OpenResponse
import i7.c

/**
 * Same as CompleteMenuResponse without the submenu list.
 */
data class SubMenuResponse(
    @c("title") val title: String,
    @c("url") val url: String,
    @c("open") val open: OpenResponse?,
)
