/*
 * Stores and reads the cached last-minute rows of the LAST_MINUTE table through Room's low-level
 * classes. The two insert methods share one binding routine and differ only in the conflict
 * clause: REPLACE overwrites a conflicting row, while IGNORE leaves it in place. lastMinute reads
 * the first row back into a CachedLastMinute and turns the open column from JSON through
 * CachedOpenConverters. deleteLastMinute removes every row but the one with the given id. Writes
 * run inside a transaction on the given RoomDatabase and are committed only if the statement
 * finishes.
 */
package lastminute;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache.CachedLastMinute;
import app.cache.CachedOpen;
import com.talrelio.mobile.android.dorvolin.datasources.noticia.cache.converters.CachedOpenConverters;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Room's implementation of LastMinuteDao, written by hand in the form Room's annotation processor gives it
 * (see DorvolinDatabase_Impl). Each call does its work when subscribed to.
 */
public final class LastMinuteDao_Impl implements LastMinuteDao {

    private final RoomDatabase __db;
    /**
     * Converts the CachedOpen value to and from the JSON text kept in the open column. It is used
     * both when binding inserts and when reading rows.
     */
    private final CachedOpenConverters __cachedOpenConverters = new CachedOpenConverters();
    private final EntityInsertionAdapter<CachedLastMinute> __replaceAdapter;
    private final EntityInsertionAdapter<CachedLastMinute> __ignoreAdapter;
    /**
     * One compiled DELETE that is reused across calls; acquire hands it out and release must give
     * it back.
     */
    private final SharedSQLiteStatement __deleteOthers;

    public LastMinuteDao_Impl(@NonNull final RoomDatabase db) {
        __db = db;
        __replaceAdapter = insertionAdapter(db, "INSERT OR REPLACE");
        __ignoreAdapter = insertionAdapter(db, "INSERT OR IGNORE");
        __deleteOthers = new SharedSQLiteStatement(db) {
            @Override
            @NonNull
            protected String createQuery() {
                // The single placeholder takes the id of the row to keep.
                return "DELETE FROM LAST_MINUTE WHERE id != ?";
            }
        };
    }

    /**
     * Builds an adapter whose SQL starts with the given verb. Both adapters share the same column
     * list and bind code, so the two insert modes cannot drift apart.
     */
    private EntityInsertionAdapter<CachedLastMinute> insertionAdapter(final RoomDatabase db, final String verb) {
        return new EntityInsertionAdapter<CachedLastMinute>(db) {
            @Override
            @NonNull
            protected String createQuery() {
                return verb + " INTO `LAST_MINUTE` (`id`,`type`,`title`,`text`,`url`,`open`,`hidden`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CachedLastMinute entity) {
                // Placeholders are 1-based and follow the column list above. Changing that list
                // means moving these indexes with it.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getType());
                statement.bindString(3, entity.getTitle());
                statement.bindString(4, entity.getText());
                statement.bindString(5, entity.getUrl());
                final String open = __cachedOpenConverters.toJson(entity.getOpen());
                // A null JSON result is stored as SQL NULL, which lastMinute reads back and passes
                // to the converter as null.
                if (open == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, open);
                }
                // SQLite has no boolean type, so hidden is kept as 1 or 0.
                statement.bindLong(7, entity.getHidden() ? 1 : 0);
            }
        };
    }

    @Override
    public Observable<CachedLastMinute> lastMinute() {
        return Observable.fromCallable(() -> {
            // The query has no placeholders, so it takes 0 arguments.
            final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM LAST_MINUTE LIMIT 1", 0);
            final Cursor cursor = DBUtil.query(__db, statement, false, null);
            try {
                // On an empty table, this exception reaches subscribers as onError. The observable
                // never completes empty; it either emits one row or fails.
                if (!cursor.moveToFirst()) {
                    throw new IllegalStateException("No row in LAST_MINUTE");
                }
                // Columns are found by name, so the read does not depend on the table's column
                // order; a missing column throws here.
                final int openIndex = CursorUtil.getColumnIndexOrThrow(cursor, "open");
                final CachedOpen open = __cachedOpenConverters.fromJsontoCachedSubMenu(
                        cursor.isNull(openIndex) ? null : cursor.getString(openIndex));
                return new CachedLastMinute(
                        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "type")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "text")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "url")),
                        open,
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "hidden")) != 0);
            } finally {
                // Closing the cursor and releasing the query both run even when no row exists or a
                // column lookup throws.
                cursor.close();
                statement.release();
            }
        });
    }

    @Override
    public Completable insertLastMinute(final CachedLastMinute entity) {
        return insert(__replaceAdapter, entity);
    }

    @Override
    public Completable insertArticleLastMinute(final CachedLastMinute entity) {
        return insert(__ignoreAdapter, entity);
    }

    private Completable insert(final EntityInsertionAdapter<CachedLastMinute> adapter, final CachedLastMinute entity) {
        return Completable.fromAction(() -> {
            __db.beginTransaction();
            try {
                // If insert throws, setTransactionSuccessful is skipped, endTransaction rolls
                // back, and the error goes to the Completable's subscriber.
                adapter.insert(entity);
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        });
    }

    @Override
    public Completable deleteLastMinute(final long id) {
        // Example: with rows of id 5 and 7, deleteLastMinute(7) leaves only row 7. An id that
        // matches no row deletes every row.
        return Completable.fromAction(() -> {
            final SupportSQLiteStatement statement = __deleteOthers.acquire();
            statement.bindLong(1, id);
            try {
                __db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
            } finally {
                // The outer finally returns the shared statement to the pool even when the delete
                // or the transaction fails.
                __deleteOthers.release(statement);
            }
        });
    }
}
