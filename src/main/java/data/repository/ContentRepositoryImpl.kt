/*
 * Implements ApiService over a NoticiaRepository, sending saves and deletes to its cache store and
 * most reads straight to its remote store. Only the live and last-minute reads check the cache
 * first. When the item is cached, they read it from the store that selectDataStore picks. When it
 * is not, they fetch it, delete any cached entry with its id, save it through the cache store, and
 * emit what the cache store then returns.
 */
package data.repository

import api2.ApiService
import app.article.ArticleDetail
import app.article.DeepLink
import app.article.Home
import app.article.LiveLastMinute
import app.article.Topic
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function
import news.datasource.NoticiaRepository

class ContentRepositoryImpl(private val factory: NoticiaRepository) :
    ApiService {

    override fun postLive(live: LiveLastMinute): Completable {
        return factory.cacheDataStore.saveLive(live)
    }

    override fun postLastMinute(lastMinute: LiveLastMinute): Completable {
        return factory.cacheDataStore.saveLastMinute(lastMinute)
    }

    fun getLastMinuteById(id: Long?): Completable {
        // A null id never reaches the cache store; Completable.complete() is returned instead.
        return id?.let(factory.cacheDataStore::deleteLastMinute) ?: Completable.complete()
    }

    /**
     * Like getLastMinuteById, but for the live store: a null id gives an already-completed
     * Completable, so andThen chains still run.
     */
    fun getLiveById(id: Long?): Completable {
        return id?.let(factory.cacheDataStore::deleteLive) ?: Completable.complete()
    }

    /**
     * Saves the item with the cache store's saveArticleDetail; getLastMinute uses this as the save
     * step when the item is not cached.
     */
    fun mapLiveLastMinute(liveLastMinute: LiveLastMinute): Completable {
        return factory.cacheDataStore.saveArticleDetail(liveLastMinute)
    }

    /**
     * Saves the item with the cache store's saveHome; getLive uses this as its save step when the
     * item is not cached.
     */
    fun loadLiveLastMinute(liveLastMinute: LiveLastMinute): Completable {
        return factory.cacheDataStore.saveHome(liveLastMinute)
    }

    override fun getArticleDetail(id: Long): Observable<ArticleDetail> {
        return factory.remoteDataStore.getArticleDetail(id)
    }

    override fun getDeepLink(url: String): Observable<DeepLink> {
        return factory.remoteDataStore.getDeepLink(url)
    }

    override fun getHome(): Observable<Home> {
        return factory.remoteDataStore.getHome()
    }

    // Reads from the selected store; when not cached, the fetched item is run through the cache store and then read back from it.
    override fun getLastMinute(): Observable<LiveLastMinute> {

        return factory.cacheDataStore.isLastMinuteCached().flatMap(Function { isCached ->
            val dataStore = factory.selectDataStore(isCached)
            if (isCached) {
                dataStore.getLastMinute()
            } else {
                // When the item is not cached, the delete for its id runs first, then the save,
                // and only then does the cache store's getLastMinute supply the emitted value; an
                // error in either step is emitted instead.
                dataStore.getLastMinute().flatMap(Function { lastMinute ->
                    return@Function getLastMinuteById(lastMinute.id)
                        .andThen(mapLiveLastMinute(lastMinute))
                        .andThen(factory.cacheDataStore.getLastMinute())
                })
            }
        })
    }

    override fun getLive(): Observable<LiveLastMinute> {
        return factory.cacheDataStore.isLiveCached().flatMap(Function { isCached ->
            val dataStore = factory.selectDataStore(isCached)
            if (isCached) {
                dataStore.getLive()
            } else {
                // Same order as getLastMinute: a fetched live with id 7 deletes cached live 7,
                // saves through saveHome, then emits the cache store's getLive.
                dataStore.getLive().flatMap(Function { live ->
                    return@Function getLiveById(live.id)
                        .andThen(loadLiveLastMinute(live))
                        .andThen(factory.cacheDataStore.getLive())
                })
            }
        })
    }

    /**
     * These reads go to the remote store with no cache check.
     */
    override fun getIxtadexSection(id: Long): Observable<Home> {
        return factory.remoteDataStore.getIxtadexSection(id)
    }

    override fun getIxtadexTag(id: Long): Observable<Home> {
        return factory.remoteDataStore.getIxtadexTag(id)
    }

    override fun getTopics(): Observable<List<Topic>> {
        return factory.remoteDataStore.getTopics()
    }

    override fun getVideos(): Observable<Home> {
        return factory.remoteDataStore.getVideos()
    }
}
