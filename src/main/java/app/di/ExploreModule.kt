package app.di

import app.error.model.ErrorBundleBuilder
import app.explore.AppErrorMapper
import app.explore.ExploreViewModel
import app.domain.usecase.ArticleDetailUseCase
import com.talrelio.mobile.android.dorvolin.datasources.noticia.cache.db.DorvolinDatabase
import datasource.ExploreRemoteDataSource
import memory.MemoryCache
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import parati.GetParaTiIdUseCase
import app.article.ProfileItem
import ui.video.BigVideoAdapter
import ui.video.SmallVideoAdapter

val exploreModule = module {
    factory {
        get<DorvolinDatabase>().liveDao()
    }
    factory { ExploreRemoteDataSource() }
    // Declared as factory, so each consumer receives its own cache instance and no entries are
    // shared between them.
    factory { MemoryCache<ProfileItem>() }

    factory { SmallVideoAdapter() }
    factory { BigVideoAdapter() }

    factory { ArticleDetailUseCase(get(), get(), get()) }
    factory { GetParaTiIdUseCase(get(), get(), get()) }
    // This name must match the qualifier the view model requests below, because several
    // ErrorBundleBuilder bindings exist under different names.
    factory<ErrorBundleBuilder>(named("exploraErrorBundleBuilder")) { AppErrorMapper() }


    viewModel {
        ExploreViewModel(
            get(), get(), get(), get(),
            get(named("exploraErrorBundleBuilder"))
        )
    }
}
