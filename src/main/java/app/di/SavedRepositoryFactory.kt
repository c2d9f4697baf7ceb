/*
 * Koin definition that builds IsSavedArticleUseCase from the container.
 */
package app.di

import executor.Cache
import executor.LocalCache
import domain.guardado.IsSavedArticleUseCase
import org.koin.core.definition.Definition
import app.repository.GuardadoRepository

    /**
     * Built the same way as the toggle use case: GuardadoRepository, with Cache as threadExecutor
     * and LocalCache as postExecutionThread.
     */
    val SavedRepositoryFactory: Definition<IsSavedArticleUseCase> = {

        IsSavedArticleUseCase(
            guardadoRepository = get(GuardadoRepository::class),
            threadExecutor = get(Cache::class),
            postExecutionThread = get(LocalCache::class)
        )
    }
