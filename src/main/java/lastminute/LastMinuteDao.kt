package lastminute

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.cache.CachedLastMinute
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * The cached last-minute item (table LAST_MINUTE): at most the one item the API serves, with its
 * hidden flag.
 */
@Dao
interface LastMinuteDao {

    /** Emits the cached item once; fails when there is none. */
    @Query("SELECT * FROM LAST_MINUTE LIMIT 1")
    fun lastMinute(): Observable<CachedLastMinute>

    /** Stores the item as given (a hide replaces the stored one). */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLastMinute(lastMinute: CachedLastMinute): Completable

    /** Stores a freshly fetched item, keeping the stored one (and its hidden flag) of the same id. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertArticleLastMinute(lastMinute: CachedLastMinute): Completable

    /** Drops every cached item but the one of this id. */
    @Query("DELETE FROM LAST_MINUTE WHERE id != :id")
    fun deleteLastMinute(id: Long): Completable
}
