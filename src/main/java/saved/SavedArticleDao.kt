/*
 * Room DAO for saved articles, keyed by idArticle rather than the row id. The two queries are
 * Observables that emit again on table changes. insert and delete are Completables that do nothing
 * until subscribed.
 */
package saved

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.entity.SavedArticle
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * The saved articles (table SAVED_ARTICLE). The queries emit again whenever the table changes.
 */
@Dao
interface SavedArticleDao {
    @Query("SELECT * FROM SAVED_ARTICLE ORDER BY id DESC")
    fun getAll(): Observable<List<SavedArticle>>

    @Query("SELECT COUNT(*) > 0 FROM SAVED_ARTICLE WHERE idArticle = :idArticle")
    fun isSaved(idArticle: Int): Observable<Boolean>

    @Insert
    fun insert(savedArticle: SavedArticle): Completable

    @Query("DELETE FROM SAVED_ARTICLE WHERE idArticle = :idArticle")
    fun delete(idArticle: Int): Completable
}
