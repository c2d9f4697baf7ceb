/*
 * Koin definition function returning NoticiasUseCaseImpl over the scope's MenuRepository, so
 * NoticiasUseCase callers get this implementation; call parameters are ignored.
 */
package app.di

import domain.NoticiasUseCase
import menu.MenuRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecase.NoticiasUseCaseImpl

object NoticiasUseCaseFactory : Function2<Scope, ParametersHolder, NoticiasUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): NoticiasUseCase {
        return NoticiasUseCaseImpl(
            p1.get<MenuRepository>()
        )
    }
}
