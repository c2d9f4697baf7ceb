/*
 * Koin definition function creating a NoticiasRemoteSource around the NoticiasService resolved
 * from the scope, ignoring the call parameters.
 */
package app.di

import app.article.mapper.NoticiasService
import noticias.NoticiasRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NoticiasRemoteSourceFactory : Function2<Scope, ParametersHolder, NoticiasRemoteSource> {
    override fun invoke(p1: Scope, p2: ParametersHolder): NoticiasRemoteSource {
        return NoticiasRemoteSource(p1.get<NoticiasService>())
    }
}
