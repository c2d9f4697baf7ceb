/*
 * Koin definition that builds ToggleSavedArticleUseCase from the container.
 */
package app.di

import executor.Cache
import executor.LocalCache
import domain.guardado.ToggleSavedArticleUseCase
import org.koin.core.definition.Definition
import app.repository.GuardadoRepository

/**
 * Cache fills the threadExecutor slot and LocalCache fills postExecutionThread, in that order.
 */
val SavedInteractorFactory: Definition<ToggleSavedArticleUseCase> = {
        ToggleSavedArticleUseCase(
            guardadoRepository = get(GuardadoRepository::class),
            threadExecutor = get(Cache::class),
            postExecutionThread = get(LocalCache::class)
        )
    }
