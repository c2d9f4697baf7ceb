package app.di

import cache.Cache
import cache.LocalCache
import domain.guardado.ToggleSavedArticleUseCase
import org.koin.core.definition.Definition
import repository.GuardadoRepository

/**
 * Takes the same repository, Cache and LocalCache types as the list and is-saved use cases.
 */
val SavedInteractorFactory: Definition<ToggleSavedArticleUseCase> = {
        ToggleSavedArticleUseCase(
            repository = get(GuardadoRepository::class),
            cache = get(Cache::class),
            localCache = get(LocalCache::class)
        )
    }
