/*
 * Adds cache writes to the news source: saving LiveLastMinute items per screen, deleting live or
 * last-minute entries by id, and Observable flags telling whether those two are cached.
 */
package news.datasource

import app.article.LiveLastMinute
import io.reactivex.Completable
import io.reactivex.Observable

interface NoticiaCacheDataStore : NoticiaDataSource {
    fun saveHome(item: LiveLastMinute): Completable
    fun saveArticleDetail(item: LiveLastMinute): Completable
    fun saveLive(item: LiveLastMinute): Completable
    fun deleteLive(id: Long): Completable
    fun isLiveCached(): Observable<Boolean>
    fun saveLastMinute(item: LiveLastMinute): Completable
    fun deleteLastMinute(id: Long): Completable
    fun isLastMinuteCached(): Observable<Boolean>
}
