/*
 * Reads and writes live and last-minute content through the database's DAOs, converting between
 * domain objects and entities with the two mappers. saveHome and saveArticleDetail record a save
 * time in PreferencesHelper once the insert completes. isLiveCached and isLastMinuteCached compare
 * that time with the clock to report whether the copy is under five minutes old. The other saves
 * and the deletes write no timestamp and leave freshness unchanged.
 */
package app.storage

import app.article.LiveLastMinute
import com.talrelio.mobile.android.dorvolin.datasources.noticia.cache.db.DorvolinDatabase
import io.reactivex.Completable
import io.reactivex.Observable
import news.datasource.NoticiaCacheDataStore
import rb.LastMinuteMapper
import rb.LiveMapper

class CachedNoticiaDataSource(
    private val dorvolinDatabase: DorvolinDatabase,
    private val liveMapper: LiveMapper,
    private val lastMinuteMapper: LastMinuteMapper,
    private val preferencesHelper: PreferencesHelper
) : NoticiaCacheDataStore {

    companion object {}

    override fun getLastMinute(): Observable<LiveLastMinute> {
        return dorvolinDatabase.lastMinuteDao().lastMinute()
            .map { lastMinuteMapper.toDomain(it) }
    }
    override fun getLive(): Observable<LiveLastMinute> {
        return dorvolinDatabase.liveDao().live()
            .map { liveMapper.toDomain(it) }
    }

    override fun saveLive(live: LiveLastMinute): Completable {
        return dorvolinDatabase.liveDao().insertLive(liveMapper.toEntity(live))
    }

    override fun saveLastMinute(lastMinute: LiveLastMinute): Completable {
        return dorvolinDatabase.lastMinuteDao()
            .insertLastMinute(lastMinuteMapper.toEntity(lastMinute))
    }

    override fun deleteLastMinute(id: Long): Completable {
        return dorvolinDatabase.lastMinuteDao().deleteLastMinute(id)
    }

    override fun saveArticleDetail(liveLastMinute: LiveLastMinute): Completable {
        // andThen runs the timestamp write only after the insert succeeds. The time itself is
        // taken when this Completable is built, not when it is subscribed.
        return dorvolinDatabase.lastMinuteDao().insertArticleLastMinute(lastMinuteMapper.toEntity(liveLastMinute)).andThen(
            saveLastMinuteCacheTime(System.currentTimeMillis())
        )
    }

    override fun isLastMinuteCached(): Observable<Boolean> {
        // fromCallable defers the check until subscription, so each subscriber gets the answer for
        // that moment.
        return Observable.fromCallable { isLastMinuteCacheValid() }
    }

    override fun saveHome(liveLastMinute: LiveLastMinute): Completable {
        return dorvolinDatabase.liveDao().insertHome(liveMapper.toEntity(liveLastMinute)).andThen(
            saveLiveCacheTime(System.currentTimeMillis())
        )
    }

    override fun deleteLive(id: Long): Completable {
        return dorvolinDatabase.liveDao().deleteLive(id)
    }

    override fun isLiveCached(): Observable<Boolean> {
        return Observable.fromCallable { isLiveCacheValid() }
    }


    /**
     * The cache stays valid while at most 300000 ms have passed since the stored time. For
     * example, a save at 1000000 checked at 1300000 is still valid, but checked at 1300001 it is
     * not.
     */
    private fun isLiveCacheValid(): Boolean = !((System.currentTimeMillis() - preferencesHelper.getLiveCacheTime()) > 1000*60*5)

    private fun isLastMinuteCacheValid(): Boolean = !( (System.currentTimeMillis() - preferencesHelper.getLastMinuteCacheTime()) > 1000*60*5)

    private fun saveLastMinuteCacheTime(currentTimeMillis: Long): Completable {
        return  Completable.fromAction { preferencesHelper.setLastMinuteCacheTime(currentTimeMillis) }
    }

    private fun saveLiveCacheTime(currentTimeMillis: Long): Completable {

        return Completable.fromAction {  preferencesHelper.setLiveCacheTime(currentTimeMillis) }
        
    }

}
