package app.storage

import app.article.LiveLastMinute
import com.talrelio.mobile.android.dorvolin.datasources.noticia.cache.db.DorvolinDatabase
import news.datasource.NoticiaCacheDataStore
import rb.LastMinuteMapper
import rb.LiveMapper

class CachedNoticiaDataSource(
    private val dorvolinDatabase: DorvolinDatabase,
    private val liveMapper: LiveMapper,
    private val lastMinuteMapper: LastMinuteMapper,
    private val preferencesHelper: PreferencesHelper
) : NoticiaCacheDataStore {

    companion object

    override fun getLastMinute(): bj.r_2<LiveLastMinute?> {
        return dorvolinDatabase.cachedNoticiaDao().lastMinute()
            .m { lastMinuteMapper.toDomain(it) }
    }
    override fun getLive(): bj.r_2<LiveLastMinute?> {
        return dorvolinDatabase.cachedNoticiaDao().live()
            .m { liveMapper.toDomain(it) }
    }

    override fun saveLive(live: LiveLastMinute): bj.b_2 {
        return dorvolinDatabase.cachedNoticiaDao().insertLive(liveMapper.toEntity(live))
    }

    override fun saveLastMinute(lastMinute: LiveLastMinute): bj.b_2 {
        return dorvolinDatabase.cachedNoticiaDao()
            .insertLastMinute(lastMinuteMapper.toEntity(lastMinute))
    }

    override fun deleteLastMinute(id: Long): bj.b_2 {
        return dorvolinDatabase.cachedNoticiaDao().deleteLastMinute(id)
    }

    override fun saveArticleDetail(liveLastMinute: LiveLastMinute): bj.b_2 {
        // The timestamp argument is evaluated when this method is called, not when the insert
        // completes.
        return dorvolinDatabase.cachedNoticiaDao().insertArticleLastMinute(lastMinuteMapper.toEntity(liveLastMinute)).b(
            saveLastMinuteCacheTime(System.currentTimeMillis())
        )
    }

    override fun isLastMinuteCached(): bj.r_2<Boolean> {
        return bj.r_2.j{ isLiveCacheValid()}
    }

    /**
     * Unlike saveLive, this also stamps the live cache time, which feeds the five-minute check.
     */
    override fun saveHome(liveLastMinute: LiveLastMinute): bj.b_2 {
        return dorvolinDatabase.cachedNoticiaDao().insertHome(liveMapper.toEntity(liveLastMinute)).b(
            saveLiveCacheTime(System.currentTimeMillis())
        )
    }

    override fun deleteLive(id: Long): bj.b_2 {
        return dorvolinDatabase.cachedNoticiaDao().deleteLive(id)
    }

    override fun isLiveCached(): bj.r_2<Boolean> {
        return bj.r_2.j{ isLastMinuteCacheValid()}
    }


    /**
     * Valid while at most 1000*60*5 = 300,000 ms (five minutes) have passed. For a stamp at t,
     * t+300,000 is still valid and t+300,001 is not. The stored default of 0 reads as expired.
     */
    private fun isLiveCacheValid(): Boolean = !((System.currentTimeMillis() - preferencesHelper.getLiveCacheTime()) > 1000*60*5)

    private fun isLastMinuteCacheValid(): Boolean = !( (System.currentTimeMillis() - preferencesHelper.getLastMinuteCacheTime()) > 1000*60*5)

    /**
     * The preference write happens inside the returned lambda. millis is fixed when this method is
     * called.
     */
    private fun saveLastMinuteCacheTime(currentTimeMillis: Long): bj.b_2 {
        return  bj.b_2.f{ preferencesHelper.setLastMinuteCacheTime(currentTimeMillis) }
    }

    private fun saveLiveCacheTime(currentTimeMillis: Long): bj.b_2 {

        return bj.b_2.f{  preferencesHelper.setLiveCacheTime(currentTimeMillis) }
        
    }

}
