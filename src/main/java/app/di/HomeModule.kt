package app.di

import app.cover.AppErrorBuilder
import app.cover.CoverViewModel
import app.cover.NoticiasNavigationViewModel
import app.domain.usecase.DeepLinkUseCase
import app.domain.usecase.HomeUseCase
import app.domain.usecase.LastMinuteUseCase
import app.domain.usecase.LiveUseCase
import app.domain.usecase.TopicsUseCase
import app.domain.usecase.UpdateLastMinuteUseCase
import app.domain.usecase.UpdateLiveUseCase
import app.error.model.ErrorBundleBuilder
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The home tab: the cover (CoverViewModel and its use cases over ApiService) and the navigation
 * commands that the tabs' fragments post to MainActivity.
 */
object HomeModule {
    fun define(module: Module) {
        module.factory<ErrorBundleBuilder>(named("portadaErrorBundleBuilder")) { AppErrorBuilder() }

        module.factory { HomeUseCase(get(), get(), get()) }
        module.factory { TopicsUseCase(get(), get(), get()) }
        module.factory { LiveUseCase(get(), get(), get()) }
        module.factory { LastMinuteUseCase(get(), get(), get()) }
        module.factory { UpdateLiveUseCase(get(), get(), get()) }
        module.factory { UpdateLastMinuteUseCase(get(), get(), get()) }
        module.factory { DeepLinkUseCase(get(), get(), get()) }

        module.viewModel {
            CoverViewModel(get(), get(), get(), get(), get(), get(), get(), get(named("portadaErrorBundleBuilder")))
        }
        module.viewModel { NoticiasNavigationViewModel() }
    }
}

val homeModule = module { HomeModule.define(this) }
