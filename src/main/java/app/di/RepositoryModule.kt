/*
 * Registers seven Koin factory bindings into a Module supplied by the caller. Most of them are
 * inline lambdas that resolve their constructor arguments from the same scope when looked up.
 * Together they form a chain: GetVideosUseCase needs LocalStore, which needs NoticiaSource, which
 * needs NoticiaCache and NoticiaRepository. Because every binding is a factory, resolving the top
 * of the chain builds a new object at each level. Dependencies are looked up only when a
 * definition runs, so the order of registration among these entries does not matter.
 */
package app.di

import cache.Cache
import cache.LocalCache
import com.talrelio.mobile.android.dorvolin.datasources.noticia.cache.db.DorvolinDatabase
import com.talrelio.mobile.android.dorvolin.datasources.noticia.remote.DorvolinService
import db.LocalStoreImpl
import detail.DetailStore
import dm.b_2
import list.ListStore
import app.article.mapper.HomeResponseMapper
import noticia.NoticiaCache
import noticia.NoticiaRepository
import noticia.NoticiaSource
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import repository.NoticiaRepositoryImpl
import app.storage.PreferencesHelper
import store.LocalStore
import video.cache.CachedVideoDataStore
import videos.GetVideosUseCase

/**
 * Like CoreModule, this holds no state, and all effects go into the Module passed in.
 */
object RepositoryModule {

    // Every definition is a factory in the root scope, indexed by its primary type.
    fun registerDefinitions(module: Module) {
        val scope = ScopeRegistry
        val factory = Kind.Factory

        // The NoticiaRepository interface is bound to NoticiaRepositoryImpl. Consumers must ask
        // for the interface type, because the implementation type has no key of its own here.
        Pair(module, FactoryInstanceFactory(
            BeanDefinition(
                scopeQualifier = scope.rootScopeQualifier, primaryType = NoticiaRepository::class, qualifier = null,
                definition = { _ -> NoticiaRepositoryImpl(get(DorvolinService::class), get(HomeResponseMapper::class)) },
                kind = factory, secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) })

        // Each resolution also builds a new DetailStore for this cache, since DetailStore is a
        // factory below. The fourth argument is produced from the resolving scope, passed as this.
        Pair(module, FactoryInstanceFactory(
            BeanDefinition(
                scopeQualifier = scope.rootScopeQualifier, primaryType = NoticiaCache::class, qualifier = null,
                definition = { _ -> CachedVideoDataStore(get(DorvolinDatabase::class), get(DetailStore::class), get(PreferencesHelper::class), b_2.a(this)) },
                kind = factory, secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) })

        // The reified get<T>() resolves by the same type-and-no-qualifier key as get(T::class).
        // Both dependencies are rebuilt on every NoticiaSource lookup.
        Pair(module, FactoryInstanceFactory(
            BeanDefinition(
                scopeQualifier = scope.rootScopeQualifier, primaryType = NoticiaSource::class, qualifier = null,
                definition = { _ -> NoticiaSource(get<NoticiaCache>(), get<NoticiaRepository>()) },
                kind = factory, secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) })

        // This definition takes no arguments, and each lookup returns a separate DetailStore, so
        // objects that receive one never share state through this binding.
        Pair(module, FactoryInstanceFactory(
            BeanDefinition(
                scopeQualifier = scope.rootScopeQualifier, primaryType = DetailStore::class, qualifier = null,
                definition = { _ -> DetailStore() }, kind = factory, secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) })

        // Same as DetailStore: each ListStore lookup creates an independent, empty-constructed
        // instance.
        Pair(module, FactoryInstanceFactory(
            BeanDefinition(
                scopeQualifier = scope.rootScopeQualifier, primaryType = ListStore::class, qualifier = null,
                definition = { _ -> ListStore() }, kind = factory, secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) })

        // LocalStore is resolved through NoticiaSource. One get<LocalStore>() therefore runs the
        // NoticiaSource, NoticiaCache and NoticiaRepository definitions once each.
        Pair(module, FactoryInstanceFactory(
            BeanDefinition(
                scopeQualifier = scope.rootScopeQualifier, primaryType = LocalStore::class, qualifier = null,
                definition = { _ -> LocalStoreImpl(get(NoticiaSource::class)) },
                kind = factory, secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) })

        // For example, one get<GetVideosUseCase>() runs six definitions from this module:
        // GetVideosUseCase, LocalStoreImpl, NoticiaSource, CachedVideoDataStore, DetailStore and
        // NoticiaRepositoryImpl. Cache and LocalCache are then resolved by type.
        Pair(module, FactoryInstanceFactory(
            BeanDefinition(
                scopeQualifier = scope.rootScopeQualifier, primaryType = GetVideosUseCase::class, qualifier = null,
                definition = { _ -> GetVideosUseCase(get(LocalStore::class), get(Cache::class), get(LocalCache::class)) },
                kind = factory, secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) })
    }
}
