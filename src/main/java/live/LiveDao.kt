package live

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.cache.CachedLive
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * The cached live item (table LIVE): at most the one item the API serves, with its hidden flag.
 */
@Dao
interface LiveDao {

    /** Emits the cached item once; fails when there is none. */
    @Query("SELECT * FROM LIVE LIMIT 1")
    fun live(): Observable<CachedLive>

    /** Stores the item as given (a hide replaces the stored one). */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLive(live: CachedLive): Completable

    /** Stores a freshly fetched item, keeping the stored one (and its hidden flag) of the same id. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertHome(live: CachedLive): Completable

    /** Drops every cached item but the one of this id. */
    @Query("DELETE FROM LIVE WHERE id != :id")
    fun deleteLive(id: Long): Completable
}
