package data.model.menu

import app.response.OpenResponse
import i7.c

/**
 * Same fields as SubMenuResponse plus a non-null color.
 */
data class MainMenuResponse(
    @c("title") val title: String,
    @c("url") val url: String,
    @c("open") val open: OpenResponse?,
    @c("color") val color: String,
)
