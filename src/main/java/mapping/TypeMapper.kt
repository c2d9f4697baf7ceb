package mapping

import app.article.SavedNews
import storage.NewsItem

class TypeMapper {
    /**
     * Null title, url and imageUrl become empty strings; id is copied as is.
     */
    fun map(type: NewsItem): SavedNews {
        return SavedNews(
            type.id,
            type.title ?: "",
            type.url ?: "",
            type.imageUrl ?: "",
        )
    }
}
