package app.di

import app.noticias.repository.NoticiasRepositoryImpl
import org.koin.core.definition.Definition
import repository.GuardadoRepository
import store.SavedStore

/**
 * Exposes SavedStore as GuardadoRepository, the type all three saved use cases resolve.
 */
val SavedLocalStoreFactory: Definition<GuardadoRepository> = {
        NoticiasRepositoryImpl(repository = get(SavedStore::class))
    }
