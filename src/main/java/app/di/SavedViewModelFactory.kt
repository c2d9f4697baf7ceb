package app.di

import app.error.model.ErrorBundleBuilder
import domain.guardado.GetSavedArticlesUseCase
import domain.guardado.IsSavedArticleUseCase
import domain.guardado.ToggleSavedArticleUseCase
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import news.NewsSavedViewModel

    /**
     * Vistas (MVVM - MVC).
     */
    val SavedViewModelFactory: Definition<NewsSavedViewModel> = {
        NewsSavedViewModel(
            getNoticiasGuardadasUseCase = get(GetSavedArticlesUseCase::class),
            guardarNoticiaUseCase = get(ToggleSavedArticleUseCase::class),
            isNoticiaSavedUseCase = get(IsSavedArticleUseCase::class),
            errorBundleBuilder = get(ErrorBundleBuilder::class, named("guardadoErrorBundleBuilder"))
        )
    }
