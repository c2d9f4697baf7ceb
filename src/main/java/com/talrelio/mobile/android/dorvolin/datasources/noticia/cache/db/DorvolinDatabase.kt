package com.talrelio.mobile.android.dorvolin.datasources.noticia.cache.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.cache.CachedLastMinute
import app.cache.CachedLive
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
        CachedLastMinute::class
    ],
    version = 2,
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
}
