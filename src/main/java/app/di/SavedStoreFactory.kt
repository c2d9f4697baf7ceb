package app.di

import org.koin.core.definition.Definition
import app.datasource.SavedArticleRepository
import app.repository.SavedStore
import datasource.SavedNewsDataSource

/**
* Store: une el origen local y el remoto.
*/
    val SavedStoreFactory: Definition<SavedStore> = {

        SavedStore(
            local = get(SavedArticleRepository::class),
            remote = get(SavedNewsDataSource::class)
        )
    }
