/*
 * Builds the SQLite layer behind DorvolinDatabase. createOpenHelper hands RoomOpenHelper a
 * delegate that creates, drops and opens the three tables at schema version 2, and the identity
 * hash it stores lets Room check on later opens that the file matches this schema. The
 * invalidation tracker watches the same three tables, so Room's observable queries rerun after
 * writes. Each DAO is built on first request and then reused, and clearAllTables empties every
 * table in one transaction.
 */
package com.talrelio.mobile.android.dorvolin.datasources.noticia.cache.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lastminute.LastMinuteDao;
import lastminute.LastMinuteDao_Impl;
import live.LiveDao;
import saved.SavedArticleDao;
import saved.SavedArticleDao_Impl;
import live.LiveDao_Impl;

/**
 * Room's implementation of DorvolinDatabase, written by hand in the form Room's annotation processor
 * gives it (the processor cannot run in this build): the LIVE and LAST_MINUTE tables of the
 * entities CachedLive and CachedLastMinute, and SAVED_ARTICLE of SavedArticle, version 2.
 */
public final class DorvolinDatabase_Impl extends DorvolinDatabase {

    /**
     * Written into room_master_table on creation and passed to RoomOpenHelper as both the identity
     * hash and the legacy hash. A file whose stored hash differs fails to open, so any change to
     * the CREATE statements needs a new value.
     */
    private static final String IDENTITY_HASH = "8d2e5a7c1b9f4e3a6c0d2b7e5f1a9c43";

    /**
     * Volatile so that the unsynchronised first read in each DAO getter sees a fully built
     * instance published by another thread.
     */
    private volatile LiveDao _liveDao;
    private volatile LastMinuteDao _lastMinuteDao;
    private volatile SavedArticleDao _savedArticleDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // RoomOpenHelper compares version 2 with the file's version to decide whether to create,
        // migrate or destructively recreate the database.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // LIVE and LAST_MINUTE share one column layout: id is supplied by the caller
                // rather than generated, and only open may be NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `LIVE` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `url` TEXT NOT NULL, `open` TEXT, `hidden` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `LAST_MINUTE` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `url` TEXT NOT NULL, `open` TEXT, `hidden` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // AUTOINCREMENT keeps row ids from being reused after deletes. idArticle has no
                // unique constraint, so the schema itself allows the same article twice.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SAVED_ARTICLE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idArticle` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed key keeps a single row holding the hash.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Used when the file is recreated instead of migrated; the callbacks hear about
                // the loss after the tables are gone.
                db.execSQL("DROP TABLE IF EXISTS `LIVE`");
                db.execSQL("DROP TABLE IF EXISTS `LAST_MINUTE`");
                db.execSQL("DROP TABLE IF EXISTS `SAVED_ARTICLE`");
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // mDatabase must be set before the invalidation tracker is initialised on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(config.context).name(config.name).callback(openCallback).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views; the listed names are the tables whose changes
        // notify observers.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "LIVE", "LAST_MINUTE", "SAVED_ARTICLE");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the database was built to allow main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes commit together or not at all.
            super.beginTransaction();
            db.execSQL("DELETE FROM `LIVE`");
            db.execSQL("DELETE FROM `LAST_MINUTE`");
            db.execSQL("DELETE FROM `SAVED_ARTICLE`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint moves write-ahead log content into the main file before VACUUM
            // shrinks it. VACUUM cannot run inside a transaction, hence the check for a
            // transaction the caller still holds open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // No DAO needs type converters, so every entry is an empty list.
        final HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(LiveDao.class, Collections.emptyList());
        converters.put(LastMinuteDao.class, Collections.emptyList());
        converters.put(SavedArticleDao.class, Collections.emptyList());
        return converters;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    /**
     * Room would list here the AutoMigration from 1 to 2 that it derives from the exported schema of
     * version 1, which is not in the tree; a new install is created at version 2 and needs none.
     */
    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    /**
     * Double-checked locking: the fast path skips the lock once the DAO is built, and the recheck
     * inside the lock stops two threads from both creating one.
     */
    @Override
    public SavedArticleDao savedArticleDao() {
        if (_savedArticleDao != null) {
            return _savedArticleDao;
        }
        synchronized (this) {
            if (_savedArticleDao == null) {
                _savedArticleDao = new SavedArticleDao_Impl(this);
            }
            return _savedArticleDao;
        }
    }

    @Override
    public LiveDao liveDao() {
        if (_liveDao != null) {
            return _liveDao;
        }
        synchronized (this) {
            if (_liveDao == null) {
                _liveDao = new LiveDao_Impl(this);
            }
            return _liveDao;
        }
    }

    @Override
    public LastMinuteDao lastMinuteDao() {
        if (_lastMinuteDao != null) {
            return _lastMinuteDao;
        }
        synchronized (this) {
            if (_lastMinuteDao == null) {
                _lastMinuteDao = new LastMinuteDao_Impl(this);
            }
            return _lastMinuteDao;
        }
    }
}
