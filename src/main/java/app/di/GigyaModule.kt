package app.di

import app.auth3.AuthErrorMapper
import app.error.model.ErrorBundleBuilder
import app.wellenor.SignInViewModel
import usecase.SignInUseCase
import com.talrelio.mobile.android.dorvolin.datasources.noticia.remote.DorvolinService
import org.koin.android.ext.koin.androidContext
import com.gigya.android.sdk.Gigya
import executor.Cache
import executor.LocalCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import android.widget.ArrayAdapter
import com.ixvaza.veinte_minutos.R
import org.koin.androidx.viewmodel.dsl.viewModel
import app.error.mapping.PerfilViewModel
import app.error.mapping.ThrowableErrorMapper
import com.dorvolin.melrono.sdk.notifications.NotificationSettings
import com.talrelio.mobile.android.dorvolin.app.profile.master.TopicNotificationAdapter
import com.talrelio.mobile.android.dorvolin.app.profile.master.ProductAdapter
import profile.DeleteUserUseCase

/**
 * SDK GIGYA: the sign-in flow. The Gigya instance itself is declared in GigyaModule2, with the
 * profile view model that first asks for it.
 */
val gigyaModule = module {
    // This binding carries a name, so callers must request it with
    // named("authErrorBundleBuilder"); an unnamed get() will not resolve it.
    factory<ErrorBundleBuilder>(
        named("authErrorBundleBuilder"),
        definition = GigyaModule.ErrorBundleBuilderFactory
    )

    factory(definition = GigyaModule.SignInUseCaseFactory)

    factory(definition = GigyaModule.SignInViewModelFactory)

    // The profile screens (PerfilFragment and the screens it opens): PerfilViewModel, its REST
    // deletion of the account, its error mapper and the notification topics.
    factory { DeleteUserUseCase(get(), get(), get()) }
    factory<ErrorBundleBuilder>(named("profileErrorBundleBuilder")) { ThrowableErrorMapper() }
    factory { TopicNotificationAdapter() }
    factory { ProductAdapter(null) }
    factory<ArrayAdapter<String>> { ArrayAdapter(androidContext(), R.layout.spinner_custom_item) }
    single { NotificationSettings.getInstance(androidContext()) }
    viewModel {
        PerfilViewModel(androidContext(), get(), get(), get(), get(named("profileErrorBundleBuilder")))
    }
}

object GigyaModule {
    /**
     * AuthErrorMapper is exposed through the ErrorBundleBuilder type and the qualifier below.
     */
    object ErrorBundleBuilderFactory : (Scope, ParametersHolder) -> ErrorBundleBuilder {
        override fun invoke(scope: Scope, params: ParametersHolder): ErrorBundleBuilder {
            val instance = AuthErrorMapper()
            return instance
        }
    }

    object SignInUseCaseFactory : (Scope, ParametersHolder) -> SignInUseCase {
        override fun invoke(scope: Scope, params: ParametersHolder): SignInUseCase {
            // Cache and LocalCache resolve to the same DataModule definitions that
            // ArticleDetailUseCase uses.
            val instance = SignInUseCase(scope.get(DorvolinService::class, null, null), scope.androidContext(), scope.get(Cache::class, null, null), scope.get(LocalCache::class, null, null))
            return instance
        }
    }

    object SignInViewModelFactory : (Scope, ParametersHolder) -> SignInViewModel {
        override fun invoke(scope: Scope, params: ParametersHolder): SignInViewModel {
            // The qualifier string must match the one on the ErrorBundleBuilder definition
            // exactly, or this lookup no longer points at the auth mapper.
            val instance = SignInViewModel(scope.get(SignInUseCase::class, null, null), scope.get(Gigya::class, null, null), scope.get(ErrorBundleBuilder::class, named("authErrorBundleBuilder"), null))
            return instance
        }
    }
}
