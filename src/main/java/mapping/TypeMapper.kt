/*
 * Converts a SavedNotice into a SavedNews, keeping the id and turning a null title, image URL or
 * date-time into an empty string.
 */
package mapping

import app.article.SavedNews
import articlelist.SavedNotice

class TypeMapper {
    fun map(type: SavedNotice): SavedNews {
        return SavedNews(
            type.id,
            type.title ?: "",
            type.imageUrl ?: "",
            type.dateTime ?: "",
        )
    }
}
