package app.repository

import app.article.SavedNews
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The reader's saved articles, for the saved-article use cases.
 */
interface GuardadoRepository {
    val savedArticles: Single<List<SavedNews>>
    fun isArticleSaved(id: Int): Observable<Boolean>
    fun saveArticle(id: Int): Completable
    fun removeArticle(id: Int): Completable
}
