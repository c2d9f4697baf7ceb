/*
 * Koin definition function that returns a new, empty SectionsAdapter on each call and uses neither
 * the scope nor the parameters.
 */
package app.di

import com.talrelio.mobile.android.dorvolin.app.ixtadex.section.SectionsAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object IxtadexSectionFactory : Function2<Scope, ParametersHolder, SectionsAdapter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SectionsAdapter {
        return SectionsAdapter()
    }
}
