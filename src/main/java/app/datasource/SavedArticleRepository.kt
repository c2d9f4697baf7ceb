package app.datasource

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The saved articles kept on the device: their ids only.
 */
interface SavedArticleRepository {
    fun getSavedArticleIds(): Single<List<Int>>
    fun saveArticle(id: Int): Completable
    fun isArticleSaved(id: Int): Observable<Boolean>
    fun removeArticle(id: Int): Completable
}
