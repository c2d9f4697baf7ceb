/*
 * Koin definition function building a fresh DropDownAdapter per call; neither the scope nor the
 * call parameters are used.
 */
package app.di

import app.ui.dropdown.DropDownAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NoticiasDefaultFactory : Function2<Scope, ParametersHolder, DropDownAdapter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DropDownAdapter {
        return DropDownAdapter()
    }
}
