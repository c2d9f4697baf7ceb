package app.di

import app.menu.datasource.DorvolinMenuDataSource
import com.talrelio.mobile.android.dorvolin.datasources.noticia.remote.DorvolinService
import menu.MenuDataStore
import noticias.NoticiasRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the MenuDataStore from DorvolinService plus a NoticiasRemoteSource, both resolved from the
 * scope. Call parameters are ignored.
 */
object NoticiasRepositoryFactory : Function2<Scope, ParametersHolder, MenuDataStore> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MenuDataStore {
        return DorvolinMenuDataSource(
            p1.get<DorvolinService>(),
            p1.get<NoticiasRemoteSource>(),
        )
    }
}
