/*
 * Runs the saved-article reads and writes against the Room database. Reads go through observe,
 * which runs a query when subscribed and reruns it whenever the invalidation tracker reports a
 * change to SAVED_ARTICLE. Writes run their single statement inside a transaction, so open reads
 * receive the new rows. The insert adapter and the delete statement are built once per instance
 * and reused by every call.
 */
package saved;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.SavedArticle;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Room's implementation of SavedArticleDao, written by hand in the form Room's annotation processor gives
 * it (see DorvolinDatabase_Impl). The queries run when subscribed to and again each time the table changes
 * (through the database's invalidation tracker, as Room's RxJava support does).
 */
public final class SavedArticleDao_Impl implements SavedArticleDao {

    private static final String TABLE = "SAVED_ARTICLE";

    private final RoomDatabase __db;
    private final EntityInsertionAdapter<SavedArticle> __insertAdapter;
    private final SharedSQLiteStatement __delete;

    public SavedArticleDao_Impl(@NonNull final RoomDatabase db) {
        __db = db;
        __insertAdapter = new EntityInsertionAdapter<SavedArticle>(db) {
            @Override
            @NonNull
            protected String createQuery() {
                // nullif(?, 0) binds NULL in place of an id of 0, which leaves the id for the
                // table to choose. INSERT OR ABORT makes a constraint violation throw and undo
                // only this statement.
                return "INSERT OR ABORT INTO `SAVED_ARTICLE` (`id`,`idArticle`) VALUES (nullif(?, 0),?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SavedArticle entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getIdArticle());
            }
        };
        // The DELETE is compiled once and shared between calls. Each acquire must be paired with a
        // release.
        __delete = new SharedSQLiteStatement(db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM SAVED_ARTICLE WHERE idArticle = ?";
            }
        };
    }

    /** Emits the query's result now and after every change of the table, until disposed. */
    private <T> Observable<T> observe(final Callable<T> query) {
        return Observable.create(emitter -> {
            // The observer is registered for SAVED_ARTICLE only, so changes to other tables do not
            // rerun the query.
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(TABLE) {
                @Override
                public void onInvalidated(@NonNull final Set<String> tables) {
                    // An invalidation can arrive after disposal. Checking first skips a query
                    // nobody would receive, and tryOnError drops an error the terminated emitter
                    // can no longer take.
                    if (!emitter.isDisposed()) {
                        try {
                            emitter.onNext(query.call());
                        } catch (Exception e) {
                            emitter.tryOnError(e);
                        }
                    }
                }
            };
            // The observer is added before the first query runs, so a change made between the two
            // causes a rerun instead of being missed.
            __db.getInvalidationTracker().addObserver(observer);
            // Disposing removes the observer, so the tracker stops rerunning the query and
            // releases the emitter.
            emitter.setCancellable(() -> __db.getInvalidationTracker().removeObserver(observer));
            // If this first query throws, Observable.create catches the exception and delivers it
            // as onError.
            emitter.onNext(query.call());
        });
    }

    @Override
    public Observable<List<SavedArticle>> getAll() {
        return observe(() -> {
            // A statement is taken from Room's pool for each run and released in finally, so each
            // rerun uses a fresh one.
            final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM SAVED_ARTICLE ORDER BY id DESC", 0);
            final Cursor cursor = DBUtil.query(__db, statement, false, null);
            try {
                // Column indexes are looked up once per run, not per row, and the lookup throws if
                // either column is missing.
                final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int articleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idArticle");
                // An empty table yields an empty list, not an error.
                final List<SavedArticle> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    result.add(new SavedArticle(cursor.getInt(idIndex), cursor.getInt(articleIndex)));
                }
                return result;
            } finally {
                cursor.close();
                statement.release();
            }
        });
    }

    @Override
    public Observable<Boolean> isSaved(final int idArticle) {
        return observe(() -> {
            final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) > 0 FROM SAVED_ARTICLE WHERE idArticle = ?", 1);
            statement.bindLong(1, idArticle);
            final Cursor cursor = DBUtil.query(__db, statement, false, null);
            try {
                // COUNT(*) > 0 returns one row holding 1 or 0. For example, an idArticle saved
                // twice still gives 1, so the result is true. If no row comes back, the result is
                // false.
                return cursor.moveToFirst() && cursor.getInt(0) != 0;
            } finally {
                cursor.close();
                statement.release();
            }
        });
    }

    @Override
    public Completable insert(final SavedArticle savedArticle) {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        return Completable.fromAction(() -> {
            __db.beginTransaction();
            try {
                __insertAdapter.insert(savedArticle);
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        });
    }

    @Override
    public Completable delete(final int idArticle) {
        return Completable.fromAction(() -> {
            // The statement is released in finally after endTransaction, so the shared statement
            // is returned even when the delete throws. An idArticle that is not saved deletes zero
            // rows and still completes normally.
            final SupportSQLiteStatement statement = __delete.acquire();
            statement.bindLong(1, idArticle);
            __db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
                __delete.release(statement);
            }
        });
    }
}
