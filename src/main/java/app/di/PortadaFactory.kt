/*
 * Koin definition function that supplies a new AppErrorMapper as an ErrorBundleBuilder on each
 * call, with the scope and parameters unused.
 */
package app.di

import app.error.model.ErrorBundleBuilder
import app.explore.AppErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PortadaFactory : Function2<Scope, ParametersHolder, ErrorBundleBuilder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ErrorBundleBuilder {
        return AppErrorMapper()
    }
}
