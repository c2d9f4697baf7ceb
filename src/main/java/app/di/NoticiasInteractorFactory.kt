/*
 * Koin definition function building GetTemasUseCase from NoticiasUseCase, Cache and LocalCache,
 * resolved from the scope in that argument order; call parameters go unused.
 */
package app.di

import cache.Cache
import cache.LocalCache
import domain.NoticiasUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import temas.GetTemasUseCase

object NoticiasInteractorFactory : Function2<Scope, ParametersHolder, GetTemasUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetTemasUseCase {
        return GetTemasUseCase(
            p1.get<NoticiasUseCase>(),
            p1.get<Cache>(),
            p1.get<LocalCache>()
        )
    }
}
