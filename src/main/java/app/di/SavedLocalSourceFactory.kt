/*
 * Koin definition that supplies the local saved-article source.
 */
package app.di

import com.talrelio.mobile.android.dorvolin.datasources.noticia.cache.db.DorvolinDatabase
import data.noticia.local.NoticiaLocalDataSource
import org.koin.core.definition.Definition
import app.datasource.SavedArticleRepository

/**
 * NoticiaLocalDataSource is bound as a SavedArticleRepository and reads DorvolinDatabase from the
 * container.
 */
val SavedLocalSourceFactory: Definition<SavedArticleRepository> = {
        NoticiaLocalDataSource(dorvolinDatabase = get(DorvolinDatabase::class))
    }
