/*
 * Registers ten Koin bindings into a Module supplied by the caller. Each binding is a factory, so
 * Koin runs its definition again on every lookup instead of keeping one instance.
 * registerDefinitions changes that Module directly. For each type, it wraps a BeanDefinition in a
 * FactoryInstanceFactory and indexes it under a key built from the type, the qualifier and the
 * scope qualifier. All but one binding point at definition objects built elsewhere. Only
 * IxtadexSectionUseCase has its constructor call written inline.
 */
package app.di

import api2.ApiService
import cache.Cache
import cache.LocalCache
import com.talrelio.mobile.android.dorvolin.app.ixtadex.section.SectionsAdapter
import app.ui.dropdown.DropDownAdapter
import app.error.model.ErrorBundleBuilder
import menu.MenuDataStore
import menu.MenuRepository
import noticias.NoticiasUseCase
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import app.ixtadex.IxtadexSectionViewModel
import remote.NoticiasRemoteSource
import temas.GetTemasUseCase
import app.domain.usecase.IxtadexSectionUseCase

/**
 * Keeps no state of its own. Everything registerDefinitions does ends up in the Module passed to
 * it.
 */
object CoreModule {

    // Every definition is a factory in the root scope, indexed by its primary type.
    fun registerDefinitions(module: Module) {
        // The ScopeRegistry companion supplies rootScopeQualifier, so every binding below can be
        // resolved from the root scope and not only inside a named scope.
        val scope = ScopeRegistry
        // Kind.Factory makes the definition run on each resolution, so no single cached instance
        // is handed out.
        val factory = Kind.Factory

        // The key is MenuDataStore with no qualifier, so get<MenuDataStore>() receives whatever
        // this definition object returns.
        Pair(module, FactoryInstanceFactory(
            BeanDefinition(
                scopeQualifier = scope.rootScopeQualifier, primaryType = MenuDataStore::class, qualifier = null,
                definition = NoticiasRepositoryFactory, kind = factory, secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) })

        Pair(module, FactoryInstanceFactory(
            BeanDefinition(
                scopeQualifier = scope.rootScopeQualifier, primaryType = MenuRepository::class, qualifier = null,
                definition = NoticiasLocalSourceFactory, kind = factory, secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) })

        Pair(module, FactoryInstanceFactory(
            BeanDefinition(
                scopeQualifier = scope.rootScopeQualifier, primaryType = NoticiasRemoteSource::class, qualifier = null,
                definition = NoticiasRemoteSourceFactory, kind = factory, secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) })

        Pair(module, FactoryInstanceFactory(
            BeanDefinition(
                scopeQualifier = scope.rootScopeQualifier, primaryType = NoticiasUseCase::class, qualifier = null,
                definition = NoticiasUseCaseFactory, kind = factory, secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) })

        // DropDownAdapter is a factory like the rest, so each screen that resolves it gets its own
        // adapter.
        Pair(module, FactoryInstanceFactory(
            BeanDefinition(
                scopeQualifier = scope.rootScopeQualifier, primaryType = DropDownAdapter::class, qualifier = null,
                definition = NoticiasDefaultFactory, kind = factory, secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) })

        Pair(module, FactoryInstanceFactory(
            BeanDefinition(
                scopeQualifier = scope.rootScopeQualifier, primaryType = GetTemasUseCase::class, qualifier = null,
                definition = NoticiasInteractorFactory, kind = factory, secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) })

        // The named qualifier becomes part of the index key. This ErrorBundleBuilder is found only
        // through get(named("menuErrorBundleBuilder")), and a plain get<ErrorBundleBuilder>() does
        // not match this entry.
        Pair(module, FactoryInstanceFactory(
            BeanDefinition(
                scopeQualifier = scope.rootScopeQualifier, primaryType = ErrorBundleBuilder::class, qualifier = named("menuErrorBundleBuilder"),
                definition = IxtadexFactory, kind = factory, secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) })

        Pair(module, FactoryInstanceFactory(
            BeanDefinition(
                scopeQualifier = scope.rootScopeQualifier, primaryType = SectionsAdapter::class, qualifier = null,
                definition = IxtadexSectionFactory, kind = factory, secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) })

        // The lambda runs in the resolving Scope. Each get<IxtadexSectionUseCase>() therefore
        // resolves ApiService, Cache and LocalCache at that moment, in argument order. If any of
        // them has no binding, the failure happens only when this use case is requested, not when
        // it is registered.
        Pair(module, FactoryInstanceFactory(
            BeanDefinition(
                scopeQualifier = scope.rootScopeQualifier, primaryType = IxtadexSectionUseCase::class, qualifier = null,
                definition = { _ -> IxtadexSectionUseCase(get(ApiService::class), get(Cache::class), get(LocalCache::class)) },
                kind = factory, secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) })

        // Registered as a plain factory, so every lookup through this binding creates a separate
        // IxtadexSectionViewModel and none is held between lookups.
        Pair(module, FactoryInstanceFactory(
            BeanDefinition(
                scopeQualifier = scope.rootScopeQualifier, primaryType = IxtadexSectionViewModel::class, qualifier = null,
                definition = NoticiasViewModelFactory, kind = factory, secondaryTypes = emptyList()
            )
        ).also { module.indexPrimaryType(it) })
    }
}
