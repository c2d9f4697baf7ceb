/*
 * Resolves GuardadoRepository through SavedStore.
 */
package app.di

import org.koin.core.definition.Definition
import app.repository.GuardadoRepository
import app.repository.SavedStore

/**
 * This compiles only because SavedStore is a GuardadoRepository.
 */
val SavedLocalStoreFactory: Definition<GuardadoRepository> = {
        get(SavedStore::class)
    }
