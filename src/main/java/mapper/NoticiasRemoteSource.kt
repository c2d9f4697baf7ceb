package mapper

import app.article.Open
import app.dropdown.DropDownChild
import app.dropdown.DropDownItem
import app.dropdown.TopicList
import menu.MenuResponse

/**
 * The complete menu of /api/v1/menu as the topics list: each entry with its submenu as tags.
 */
class NoticiasRemoteSource {
    fun map(response: MenuResponse): TopicList =
        TopicList(response.complete.map { item ->
            DropDownItem(item.title, item.url, item.open?.let { Open(it.id, it.type) },
                item.subMenuResponse.map { DropDownChild(it.title, it.url, it.open?.let { open -> Open(open.id, open.type) }) })
        })
}
