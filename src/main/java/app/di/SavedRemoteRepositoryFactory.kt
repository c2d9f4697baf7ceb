package app.di

import com.talrelio.mobile.android.dorvolin.datasources.noticia.remote.NoticiaService
import mapping.TypeMapper
import org.koin.core.definition.Definition
import app.data.saved.SavedNewsRepository
import store.SavedRemoteRepository

/**
 * Bound as SavedRemoteRepository, the remote side of SavedStore, so it needs NoticiaService and
 * TypeMapper resolvable.
 */
val SavedRemoteRepositoryFactory: Definition<SavedRemoteRepository> = {

        SavedNewsRepository(
            noticiaService = get(NoticiaService::class),
            savedMapper = get(TypeMapper::class)
        )
    }
