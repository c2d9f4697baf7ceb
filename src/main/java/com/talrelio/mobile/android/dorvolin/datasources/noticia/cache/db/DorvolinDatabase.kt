package com.talrelio.mobile.android.dorvolin.datasources.noticia.cache.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.cache.CachedLastMinute
import app.cache.CachedLive
import app.entity.SavedArticle
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import saved.SavedArticleDao
import live.LiveDao
import lastminute.LastMinuteDao
import com.talrelio.mobile.android.dorvolin.datasources.noticia.cache.converters.CachedOpenConverters

/**
 * Raising the version requires a migration entry. The implementation (DorvolinDatabase_Impl and the
 * DAOs' _Impl) is written by hand, as Room's annotation processor cannot run in this build (no kapt
 * for this Kotlin version); it must follow any change here. The version 1 schema that an
 * AutoMigration from 1 would need is not in the tree, so there is none.
 */
@Database(
    entities = [
        CachedLive::class,
        CachedLastMinute::class,
        SavedArticle::class
    ],
    version = 3,
    exportSchema = true
)
/**
 * This lets entity fields of type CachedOpen be stored as JSON strings.
 */
@TypeConverters(
    value = [
        CachedOpenConverters::class
    ]
)
abstract class DorvolinDatabase : RoomDatabase() {

    private val lock = Any()

    abstract fun liveDao(): LiveDao
    abstract fun lastMinuteDao(): LastMinuteDao
    abstract fun savedArticleDao(): SavedArticleDao

    companion object {
        /** Version 3 adds the saved articles (table SAVED_ARTICLE). */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(SavedArticleTable.CREATE)
            }
        }
    }
}
