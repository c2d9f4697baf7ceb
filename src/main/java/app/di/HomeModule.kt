/*
 * Registers the home tab's error builders, use cases and view models into a Koin module, and
 * homeModule wraps that registration in a module of its own. Factories give a new instance on each
 * resolution, while viewModel entries are kept per ViewModel owner. Their get() calls are resolved
 * by parameter type when an instance is created, not when it is registered. Named qualifiers keep
 * the ErrorBundleBuilder entries apart: portada for the cover, noticias for the detail and tag
 * screens, and guardado for the saved screen.
 */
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
import app.cover.NoticiaDetailsViewModel
import app.domain.usecase.IxtadexSectionUseCase
import app.domain.usecase.IxtadexTagUseCase
import app.ixtadex.IxtadexTagViewModel
import app.segments.ArticleFeed
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The home tab: the cover (CoverViewModel and its use cases over ApiService) and the navigation
 * commands that the tabs' fragments post to MainActivity.
 */
object HomeModule {
    /**
     * Takes the module as an argument, so its entries can be added from inside any module block.
     */
    fun define(module: Module) {
        module.factory<ErrorBundleBuilder>(named("portadaErrorBundleBuilder")) { AppErrorBuilder() }

        // Each use case is rebuilt per injection from three dependencies resolved by type.
        module.factory { HomeUseCase(get(), get(), get()) }
        module.factory { TopicsUseCase(get(), get(), get()) }
        module.factory { LiveUseCase(get(), get(), get()) }
        module.factory { LastMinuteUseCase(get(), get(), get()) }
        module.factory { UpdateLiveUseCase(get(), get(), get()) }
        module.factory { UpdateLastMinuteUseCase(get(), get(), get()) }
        module.factory { DeepLinkUseCase(get(), get(), get()) }

        module.viewModel {
            // The last argument picks the portada builder by name; the first seven are resolved by
            // type.
            CoverViewModel(get(), get(), get(), get(), get(), get(), get(), get(named("portadaErrorBundleBuilder")))
        }
        module.viewModel { NoticiasNavigationViewModel() }

        // The screens the home tab opens: article detail, saved articles, section and tag.
        module.factory<ErrorBundleBuilder>(named("noticiasErrorBundleBuilder")) { AppErrorBuilder() }
        module.factory(named("guardadoErrorBundleBuilder"), definition = SavedErrorFactory)
        // androidContext() needs an Android context declared when Koin starts, and each injection
        // creates a new ArticleFeed from it.
        module.factory { ArticleFeed.create(androidContext()) }
        module.factory { IxtadexSectionUseCase(get(), get(), get()) }
        module.factory { IxtadexTagUseCase(get(), get(), get()) }
        module.factory(definition = SavedLocalSourceFactory)
        module.factory(definition = SavedRemoteMapperFactory)
        module.factory(definition = SavedRemoteRepositoryFactory)
        module.factory(definition = SavedStoreFactory)
        module.factory(definition = SavedLocalStoreFactory)
        module.factory(definition = SavedUseCaseFactory)
        module.factory(definition = SavedRepositoryFactory)
        module.factory(definition = SavedInteractorFactory)
        module.factory(definition = SavedMapperFactory)
        module.factory(definition = IxtadexSectionFactory)
        module.viewModel {
            NoticiaDetailsViewModel(get(), get(), get(), get(), get(), get(), get(), get(named("noticiasErrorBundleBuilder")))
        }
        module.viewModel(definition = NoticiasViewModelFactory)
        // Shares the noticias qualifier with NoticiaDetailsViewModel, but each resolution still
        // gets its own AppErrorBuilder because that entry is a factory.
        module.viewModel { IxtadexTagViewModel(get(), get(named("noticiasErrorBundleBuilder"))) }
        module.viewModel(definition = SavedViewModelFactory)
    }
}

val homeModule = module { HomeModule.define(this) }
