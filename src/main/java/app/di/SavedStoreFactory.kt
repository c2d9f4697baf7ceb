package app.di

import org.koin.core.definition.Definition
import store.SavedArticleRepository
import store.SavedRemoteRepository
import store.SavedStore

/**
* Store: une el origen local y el remoto.
*/
    val SavedStoreFactory: Definition<SavedStore> = {

        SavedStore(
            local = get(SavedArticleRepository::class),
            remote = get(SavedRemoteRepository::class)
        )
    }
