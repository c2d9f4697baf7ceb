package data.model.menu

import app.response.OpenResponse
import i7.c

/**
 * Only open may be null; submenu is always a list, possibly empty.
 */
data class CompleteMenuResponse(
    @c("title")
    val title: String,
    @c("url")
    val url: String,
    @c("open")
    val open: OpenResponse?,
    @c("submenu")
    val subMenuResponse: List<SubMenuResponse>,
)
