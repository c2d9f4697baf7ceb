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
import app.data.saved.SavedNewsRepository
import app.datasource.SavedArticleRepository
import app.domain.usecase.IxtadexSectionUseCase
import app.domain.usecase.IxtadexTagUseCase
import app.ixtadex.IxtadexSectionViewModel
import app.ixtadex.IxtadexTagViewModel
import app.repository.GuardadoRepository
import app.repository.SavedStore
import app.saved.SavedAdapter
import app.segments.ArticleFeed
import data.noticia.local.NoticiaLocalDataSource
import datasource.SavedNewsDataSource
import domain.guardado.GetSavedArticlesUseCase
import domain.guardado.IsSavedArticleUseCase
import domain.guardado.ToggleSavedArticleUseCase
import mapping.TypeMapper
import news.ErrorMapper
import news.NewsSavedViewModel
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

        // The screens the home tab opens: article detail, saved articles, section and tag.
        module.factory<ErrorBundleBuilder>(named("noticiasErrorBundleBuilder")) { AppErrorBuilder() }
        module.factory<ErrorBundleBuilder>(named("guardadoErrorBundleBuilder")) { ErrorMapper() }
        module.factory { ArticleFeed.create(androidContext()) }
        module.factory { IxtadexSectionUseCase(get(), get(), get()) }
        module.factory { IxtadexTagUseCase(get(), get(), get()) }
        module.factory<SavedArticleRepository> { NoticiaLocalDataSource(get()) }
        module.factory<SavedNewsDataSource> { SavedNewsRepository(get(), TypeMapper()) }
        module.factory<GuardadoRepository> { SavedStore(get(), get()) }
        module.factory { GetSavedArticlesUseCase(get(), get(), get()) }
        module.factory { IsSavedArticleUseCase(get(), get(), get()) }
        module.factory { ToggleSavedArticleUseCase(get(), get(), get()) }
        module.factory { SavedAdapter() }
        module.factory(definition = IxtadexSectionFactory)
        module.viewModel {
            NoticiaDetailsViewModel(get(), get(), get(), get(), get(), get(), get(), get(named("noticiasErrorBundleBuilder")))
        }
        module.viewModel { IxtadexSectionViewModel(get(), get(named("noticiasErrorBundleBuilder"))) }
        module.viewModel { IxtadexTagViewModel(get(), get(named("noticiasErrorBundleBuilder"))) }
        module.viewModel { NewsSavedViewModel(get(), get(), get(), get(named("guardadoErrorBundleBuilder"))) }
    }
}

val homeModule = module { HomeModule.define(this) }
