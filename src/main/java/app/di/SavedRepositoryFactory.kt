package app.di

import cache.Cache
import cache.LocalCache
import domain.guardado.IsSavedArticleUseCase
import org.koin.core.definition.Definition
import repository.GuardadoRepository

    /**
     * Builds IsSavedArticleUseCase from the same repository and cache types used by the other
     * saved use cases.
     */
    val SavedRepositoryFactory: Definition<IsSavedArticleUseCase> = {

        IsSavedArticleUseCase(
            repository = get(GuardadoRepository::class),
            cache = get(Cache::class),
            localCache = get(LocalCache::class)
        )
    }
