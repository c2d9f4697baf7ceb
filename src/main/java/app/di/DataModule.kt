package app.di

import androidx.room.Room
import app.article.mapper.ArticleItemMapper
import app.article.mapper.ArticleListMapper
import app.cache.Cache
import app.cache.CacheImpl
import app.cache.LocalCache
import app.navigation.MainThreadSchedulerProvider
import app.storage.PreferencesHelper
import com.talrelio.mobile.android.dorvolin.datasources.noticia.cache.db.DorvolinDatabase
import com.talrelio.mobile.android.dorvolin.datasources.noticia.remote.DorvolinService
import com.talrelio.mobile.android.dorvolin.datasources.noticia.remote.DorvolinServiceFactory

object DataModule {
    /**
     * Every definition here uses a null qualifier, so each type is resolved by its class alone.
     */
    fun define(module: qm.a_2) {
        val preferencesHolder = mm.a_2(
            tm.c.e.a(),
            PreferencesHelper::class,
            null,
            { scope, _ -> PreferencesHelper(dm.b_2.a(scope)) },
            mm.d.Singleton,
            emptyList()
        )
        // Singleton holders are wrapped with om.e_2 and go through the eager-start step, while
        // Factory holders use om.a_2 and skip it. Keep that pairing when adding definitions.
        val preferencesInstance = om.e_2(preferencesHolder)
        module.f(preferencesInstance)
        // Singletons are also queued for eager creation when the module is created at start
        if (module.e()) module.g(preferencesInstance)
        vj.p_2(module, preferencesInstance)

        // The mappers take no dependencies, so their lambdas ignore both the scope and the
        // parameters.
        val articleItemMapperHolder = mm.a_2(
            tm.c.e.a(),
            ArticleItemMapper::class,
            null,
            { _, _ -> ArticleItemMapper() },
            mm.d.Factory,
            emptyList()
        )
        val articleItemMapperFactory = om.a_2(articleItemMapperHolder)
        module.f(articleItemMapperFactory)
        vj.p_2(module, articleItemMapperFactory)

        val articleListMapperHolder = mm.a_2(
            tm.c.e.a(),
            ArticleListMapper::class,
            null,
            { _, _ -> ArticleListMapper() },
            mm.d.Factory,
            emptyList()
        )
        val articleListMapperFactory = om.a_2(articleListMapperHolder)
        module.f(articleListMapperFactory)
        vj.p_2(module, articleListMapperFactory)

        val cacheHolder = mm.a_2(
            tm.c.e.a(),
            Cache::class,
            null,
            { _, _ -> CacheImpl() },
            mm.d.Singleton,
            emptyList()
        )
        val cacheInstance = om.e_2(cacheHolder)
        module.f(cacheInstance)
        if (module.e()) module.g(cacheInstance)
        vj.p_2(module, cacheInstance)

        val localCacheHolder = mm.a_2(
            tm.c.e.a(),
            LocalCache::class,
            null,
            { _, _ -> MainThreadSchedulerProvider() },
            mm.d.Singleton,
            emptyList()
        )
        val localCacheInstance = om.e_2(localCacheHolder)
        module.f(localCacheInstance)
        if (module.e()) module.g(localCacheInstance)
        vj.p_2(module, localCacheInstance)

        // Held as a Singleton because Room databases are costly to build, so one instance is
        // shared.
        val databaseHolder = mm.a_2(
            tm.c.e.a(),
            DorvolinDatabase::class,
            null,
            { scope, _ ->
                Room.databaseBuilder(
                    dm.b_2.a(scope),
                    DorvolinDatabase::class.java,
                    "dorvolin.db"
                ).build()
            },
            mm.d.Singleton,
            emptyList()
        )
        val databaseInstance = om.e_2(databaseHolder)
        module.f(databaseInstance)
        if (module.e()) module.g(databaseInstance)
        vj.p_2(module, databaseInstance)

        // Unlike the database, this is a Factory holder, so it never enters the eager-start step.
        val dorvolinServiceHolder = mm.a_2(
            tm.c.e.a(),
            DorvolinService::class,
            null,
            { scope, _ ->
                DorvolinServiceFactory.makeDorvolinService(
                    dm.b_2.a(scope),
                    false
                )
            },
            mm.d.Factory,
            emptyList()
        )
        val dorvolinServiceFactory = om.a_2(dorvolinServiceHolder)
        module.f(dorvolinServiceFactory)
        vj.p_2(module, dorvolinServiceFactory)
    }
}
