/*
 * Room database holding the live, last-minute and saved-article tables, with one Room-generated
 * DAO for each table; CachedOpen fields are stored through the JSON converter.
 */
package com.talrelio.mobile.android.dorvolin.datasources.noticia.cache.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import saved.SavedArticleDao
import app.cache.CachedLastMinute
import app.cache.CachedLive
import live.LiveDao
import lastminute.LastMinuteDao
import app.entity.SavedArticle
import com.talrelio.mobile.android.dorvolin.datasources.noticia.cache.converters.CachedOpenConverters

/**
 * exportSchema must stay true because Room generates the version 1 to 2 AutoMigration by comparing
 * exported schema files.
 */
@Database(
    entities = [
        CachedLive::class,
        CachedLastMinute::class,
        SavedArticle::class
    ],
    version = 2,
    exportSchema = true,
    autoMigrations = [AutoMigration(from = 1, to = 2)]
)
@TypeConverters(
    value = [
        CachedOpenConverters::class
    ]
)
abstract class DorvolinDatabase : RoomDatabase() {

    private val lock = Any()

    abstract fun savedArticleDao(): SavedArticleDao
    abstract fun liveDao(): LiveDao
    abstract fun lastMinuteDao(): LastMinuteDao
}
