package app.di

import com.talrelio.mobile.android.dorvolin.datasources.noticia.remote.DorvolinService
import mapping.TypeMapper
import org.koin.core.definition.Definition
import app.data.saved.SavedNewsRepository
import datasource.SavedNewsDataSource

/**
 * Bound as SavedNewsDataSource, the remote side of SavedStore, so it needs DorvolinService and
 * TypeMapper resolvable.
 */
val SavedRemoteRepositoryFactory: Definition<SavedNewsDataSource> = {

        SavedNewsRepository(
            dorvolinService = get(DorvolinService::class),
            noticiaGuardadaMapper = get(TypeMapper::class)
        )
    }
