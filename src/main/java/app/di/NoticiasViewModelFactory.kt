/*
 * Koin definition function building IxtadexSectionViewModel from the scope's IxtadexSectionUseCase
 * and the error mapper registered under the noticiasErrorBundleBuilder qualifier. That name must
 * match its registration exactly or resolution fails; call parameters are unused.
 */
package app.di

import app.domain.usecase.IxtadexSectionUseCase
import app.error.model.ErrorBundleBuilder
import app.ixtadex.IxtadexSectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object NoticiasViewModelFactory : Function2<Scope, ParametersHolder, IxtadexSectionViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): IxtadexSectionViewModel {
        return IxtadexSectionViewModel(
            p1.get<IxtadexSectionUseCase>(),
            p1.get<ErrorBundleBuilder>(qualifier = named("noticiasErrorBundleBuilder")) ,
        )
    }

}
