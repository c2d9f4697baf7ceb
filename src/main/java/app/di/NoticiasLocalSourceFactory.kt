/*
 * Koin definition function that wraps the scope's MenuDataStore in a new MenuRepository; call
 * parameters go unused.
 */
package app.di

import menu.MenuDataStore
import menu.MenuRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NoticiasLocalSourceFactory : Function2<Scope, ParametersHolder, MenuRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MenuRepository {
        return MenuRepository(
            p1.get<MenuDataStore>()
        )
    }
}
