package app.di

import cache.Cache
import cache.LocalCache
import domain.guardado.GetSavedArticlesUseCase
import org.koin.core.definition.Definition
import repository.GuardadoRepository

/**
 * Use cases (casos de uso, conceptos de Dominio).
 */
val SavedUseCaseFactory: Definition<GetSavedArticlesUseCase> = {
        GetSavedArticlesUseCase(
            repository = get(GuardadoRepository::class),
            cache = get(Cache::class),
            localCache = get(LocalCache::class)
        )
    }
