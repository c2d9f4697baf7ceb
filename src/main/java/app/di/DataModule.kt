/*
 * Registers the data layer with Koin: a preferences helper, two caches, a Room database, the
 * content repository and a service. Singles are created once per container on first lookup, while
 * the factory builds a new value each time.
 */
package app.di

import androidx.room.Room
import api2.ApiService
import app.article.mapper.ArticleMapper
import app.article.mapper.HomeResponseMapper
import app.storage.CachedNoticiaDataSource
import com.talrelio.mobile.android.dorvolin.datasources.noticia.remote.NoticiaRemoteDataSource
import data.repository.ContentRepositoryImpl
import mapper.DeepLinkResponseMapper
import mapper.LiveLastMinuteResponseMapper
import mapper.TopicResponseMapper
import news.datasource.NoticiaRepository
import rb.LastMinuteMapper
import rb.LiveMapper
import executor.Cache
import executor.CacheImpl
import executor.LocalCache
import app.navigation.MainThreadSchedulerProvider
import app.storage.PreferencesHelper
import com.talrelio.mobile.android.dorvolin.datasources.noticia.cache.db.DorvolinDatabase
import com.talrelio.mobile.android.dorvolin.datasources.noticia.remote.DorvolinService
import com.talrelio.mobile.android.dorvolin.datasources.noticia.remote.DorvolinServiceFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

object DataModule {
    fun define(module: Module) {
        // Built lazily on first request, using the application context that Koin start-up must
        // have supplied through androidContext.
        module.single { PreferencesHelper(androidContext()) }

        module.single<Cache> { CacheImpl() }

        module.single<LocalCache> { MainThreadSchedulerProvider() }

        // Kept as a single so every consumer shares one Room instance over the dorvolin.db file.
        module.single {
            Room.databaseBuilder(
                androidContext(),
                DorvolinDatabase::class.java,
                "dorvolin.db"
            ).build()
        }

        // The REST API with the Room cache of the live and last-minute items, for the use cases.
        module.single<ApiService> {
            // Each get() is resolved by the type of the parameter it fills, so the matching
            // definitions must be registered in the same Koin container. The mappers, by contrast,
            // are new objects made here rather than looked up.
            ContentRepositoryImpl(
                NoticiaRepository(
                    CachedNoticiaDataSource(get(), LiveMapper(), LastMinuteMapper(), get()),
                    NoticiaRemoteDataSource(get(), ArticleMapper(), HomeResponseMapper(), TopicResponseMapper(),
                        LiveLastMinuteResponseMapper(), DeepLinkResponseMapper())
                )
            )
        }

        // A factory, so each lookup calls makeDorvolinService again and gets whatever that call
        // returns.
        module.factory {
            DorvolinServiceFactory.makeDorvolinService(
                androidContext(),
                false
            )
        }
    }
}

val dataModule = module { DataModule.define(this) }
