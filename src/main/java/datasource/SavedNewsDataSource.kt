package datasource

import app.article.SavedNews
import io.reactivex.Observable

/**
 * The saved articles' contents, fetched by id from the API.
 */
interface SavedNewsDataSource {
    fun getSavedNews(ids: List<Int>): Observable<List<SavedNews>>
}
