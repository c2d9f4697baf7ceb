package app.di

import com.talrelio.mobile.android.dorvolin.datasources.noticia.cache.db.DorvolinDatabase
import dao.LastMinuteDao
import org.koin.core.definition.Definition

    /**
     * Reads the DAO from DorvolinDatabase, so that database must be resolvable in the container.
     */
    val SavedDaoFactory: Definition<LastMinuteDao> = {
        get<DorvolinDatabase>().lastMinuteDao()
    }
