package com.talrelio.mobile.android.dorvolin.datasources.noticia.cache.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.notice.dao.NoticeDao
import app.cache.LastMinuteEntity
import app.cache.LiveEntity
import live.LiveDao
import article.ArticleEntity
import lastminute.LastMinuteDao
import saved.SavedArticle
import com.talrelio.mobile.android.dorvolin.datasources.noticia.cache.converters.CachedOpenConverters

/**
 * Raising the version requires another migration entry. AutoMigration relies on the exported
 * schema files of both versions, so exportSchema must stay true.
 */
@Database(
    entities = [
        ArticleEntity::class,
        LiveEntity::class,
        LastMinuteEntity::class,
        SavedArticle::class
    ],
    version = 2,
    exportSchema = true,
    autoMigrations = [AutoMigration(from = 1, to = 2)]
)
/**
 * This lets entity fields of type OpenTarget be stored as JSON strings.
 */
@TypeConverters(
    value = [
        CachedOpenConverters::class
    ]
)
internal abstract class DorvolinDatabase : RoomDatabase() {

    private val lock = Any()

    abstract fun noticeDao(): NoticeDao
    abstract fun liveDao(): LiveDao
    abstract fun lastMinuteDao(): LastMinuteDao
}
