package app.di

import executor.Cache
import executor.LocalCache
import domain.guardado.GetSavedArticlesUseCase
import org.koin.core.definition.Definition
import app.repository.GuardadoRepository

/**
 * Use cases (casos de uso, conceptos de Dominio).
 */
val SavedUseCaseFactory: Definition<GetSavedArticlesUseCase> = {
        GetSavedArticlesUseCase(
            guardadoRepository = get(GuardadoRepository::class),
            threadExecutor = get(Cache::class),
            postExecutionThread = get(LocalCache::class)
        )
    }
