package data.repository

import api2.ApiService
import app.article.ArticleDetail
import app.article.DeepLink
import app.article.Home
import app.article.LiveLastMinute
import app.article.Topic
import bj.b_2
import bj.r_2
import ej.f_2
import news.datasource.NoticiaRepository

class ContentRepositoryImpl(private val factory: NoticiaRepository) :
    ApiService {

    override fun postLive(live: LiveLastMinute): b_2 {
        return factory.cacheDataStore.postLive(live)
    }

    override fun postLastMinute(lastMinute: LiveLastMinute): b_2 {
        return factory.cacheDataStore.postLastMinute(lastMinute)
    }

    fun getLastMinuteById(id: Long?): b_2 {
        // A null id never reaches the cache store; b_2.d() is returned instead.
        return id?.let(factory.cacheDataStore::getLastMinuteById) ?: b_2.d()
    }

    fun getLiveById(id: Long?): b_2 {
        return id?.let(factory.cacheDataStore::getLiveById) ?: b_2.d()
    }

    fun mapLiveLastMinute(liveLastMinute: LiveLastMinute): b_2 {
        return factory.cacheDataStore.mapLiveLastMinute(liveLastMinute)
    }

    fun loadLiveLastMinute(liveLastMinute: LiveLastMinute): b_2 {
        return factory.cacheDataStore.loadLiveLastMinute(liveLastMinute)
    }

    override fun getArticleDetail(id: Long): r_2<ArticleDetail> {
        return factory.remoteDataStore.getArticleDetail(id)
    }

    override fun getDeepLink(url: String): r_2<DeepLink> {
        return factory.remoteDataStore.getDeepLink(url)
    }

    override fun getHome(): r_2<Home> {
        return factory.remoteDataStore.getHome()
    }

    // Reads from the selected store; when not cached, the fetched item is run through the cache store and then read back from it.
    override fun getLastMinute(): r_2<LiveLastMinute> {

        // The cache check picks the store. A cached item is read from it directly.
        return factory.cacheDataStore.isLastMinuteCached().h(f_2 { isCached ->
            val dataStore = factory.selectDataStore(isCached)
            if (isCached) {
                dataStore.getLastMinute()
            } else {
                // All three calls run as soon as the fetched item arrives, in this order; only
                // their results are chained.
                dataStore.getLastMinute().h(f_2 { lastMinute ->
                    return@f_2 getLastMinuteById(lastMinute.id)
                        .b(mapLiveLastMinute(lastMinute))
                        .c(factory.cacheDataStore.getLastMinute())
                })
            }
        })
    }

    override fun getLive(): r_2<LiveLastMinute> {
        return factory.cacheDataStore.isLiveCached().h(f_2 { isCached ->
            val dataStore = factory.selectDataStore(isCached)
            if (isCached) {
                dataStore.getLive()
            } else {
                // Same flow as getLastMinute, but the fetched item goes through
                // loadLiveLastMinute, not mapLiveLastMinute.
                dataStore.getLive().h(f_2 { live ->
                    return@f_2 getLiveById(live.id)
                        .b(loadLiveLastMinute(live))
                        .c(factory.cacheDataStore.getLive())
                })
            }
        })
    }

    override fun getIxtadexSection(id: Long): r_2<Home> {
        return factory.remoteDataStore.getIxtadexSection(id)
    }

    override fun getIxtadexTag(id: Long): r_2<Home> {
        return factory.remoteDataStore.getIxtadexTag(id)
    }

    override fun getTopics(): r_2<List<Topic>> {
        return factory.remoteDataStore.getTopics()
    }
}
