/*
 * Builds the Koin graph for the explore screen: a DAO taken from the database, a menu data store
 * and repository over it, four list adapters, four use cases and an error mapper, with the view
 * model drawing on these. Every entry except the view model is a factory, so each lookup builds a
 * new instance.
 */
package app.di

import app.error.model.ErrorBundleBuilder
import app.explore.AppErrorMapper
import app.explore.ExploreViewModel
import app.domain.usecase.ArticleDetailUseCase
import com.talrelio.mobile.android.dorvolin.datasources.noticia.cache.db.DorvolinDatabase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.domain.usecase.GetParaTiIdUseCase
import app.domain.usecase.GetTemasUseCase
import app.domain.usecase.GetVideosUseCase
import adapter.HorizontalAdapter
import app.menu.datasource.DorvolinMenuDataSource
import app.ui.dropdown.DropDownAdapter
import mapper.NoticiasRemoteSource
import menu.MenuDataStore
import menu.MenuRepository
import ui.video.BigVideoAdapter
import ui.video.SmallVideoAdapter

val exploreModule = module {
    factory {
        // Requires DorvolinDatabase to be resolvable elsewhere in the container; the DAO is read
        // from it on each lookup.
        get<DorvolinDatabase>().liveDao()
    }
    // NoticiasRemoteSource is built directly here, not resolved, so a container binding cannot
    // replace it.
    factory<MenuDataStore> { DorvolinMenuDataSource(get(), NoticiasRemoteSource()) }
    factory { MenuRepository(get()) }

    factory { SmallVideoAdapter() }
    factory { BigVideoAdapter() }
    factory { HorizontalAdapter() }
    factory { DropDownAdapter() }

    factory { ArticleDetailUseCase(get(), get(), get()) }
    factory { GetParaTiIdUseCase(get(), get(), get()) }
    factory { GetVideosUseCase(get(), get(), get()) }
    factory { GetTemasUseCase(get(), get(), get()) }
    // This qualifier string must match the one the view model asks for, or resolving its fifth
    // argument fails.
    factory<ErrorBundleBuilder>(named("exploraErrorBundleBuilder")) { AppErrorMapper() }


    viewModel {
        ExploreViewModel(
            get(), get(), get(), get(),
            get(named("exploraErrorBundleBuilder"))
        )
    }
}
