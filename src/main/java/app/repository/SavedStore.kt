package app.repository

import app.article.SavedNews
import app.datasource.SavedArticleRepository
import datasource.SavedNewsDataSource
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Joins the device's list of saved ids (local) with the articles' contents from the API (remote).
 */
class SavedStore(
    private val local: SavedArticleRepository,
    private val remote: SavedNewsDataSource
) : GuardadoRepository {

    /** The saved ids, newest first, resolved through the API; no ids ask the API nothing. */
    override val savedArticles: Single<List<SavedNews>>
        get() = local.getSavedArticleIds().flatMap { ids ->
            if (ids.isEmpty()) Single.just(emptyList()) else remote.getSavedNews(ids).firstOrError()
        }

    override fun isArticleSaved(id: Int): Observable<Boolean> = local.isArticleSaved(id)

    override fun saveArticle(id: Int): Completable = local.saveArticle(id)

    override fun removeArticle(id: Int): Completable = local.removeArticle(id)
}
