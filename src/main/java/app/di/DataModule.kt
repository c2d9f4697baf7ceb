package app.di

import androidx.room.Room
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
    /**
     * Every definition here uses a null qualifier, so each type is resolved by its class alone.
     */
    fun define(module: Module) {
        module.single { PreferencesHelper(androidContext()) }

        module.single<Cache> { CacheImpl() }

        module.single<LocalCache> { MainThreadSchedulerProvider() }

        // Held as a Singleton because Room databases are costly to build, so one instance is
        // shared.
        module.single {
            Room.databaseBuilder(
                androidContext(),
                DorvolinDatabase::class.java,
                "dorvolin.db"
            ).build()
        }

        // Unlike the database, this is a Factory holder, so it never enters the eager-start step.
        module.factory {
            DorvolinServiceFactory.makeDorvolinService(
                androidContext(),
                false
            )
        }
    }
}

val dataModule = module { DataModule.define(this) }
