/*
 * Registers the sign-in chain in Koin: an auth error mapper under a qualifier, a use case built
 * from remote and cache dependencies, and a view model combining that use case, Gigya and the
 * mapper. Each builder is an object implementing Koin's (Scope, ParametersHolder) function type in
 * place of a lambda, and all three are factories.
 */
package app.di

import app.auth3.AuthErrorMapper
import app.error.model.ErrorBundleBuilder
import app.wellenor.SignInViewModel
import datasource.RemoteDataSource
import usecase.SignInUseCase
import com.gigya.android.sdk.Gigya
import executor.Cache
import executor.LocalCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * SDK GIGYA: the sign-in flow. The Gigya instance itself is declared in profileModule, with the
 * profile view model that first asks for it.
 */
val gigyaModule = module {
    // This name must equal the one SignInViewModelFactory passes, or its lookup finds no builder.
    factory<ErrorBundleBuilder>(
        named("authErrorBundleBuilder"),
        definition = GigyaModule.ErrorBundleBuilderFactory
    )

    factory(definition = GigyaModule.SignInUseCaseFactory)

    factory(definition = GigyaModule.SignInViewModelFactory)
}

object GigyaModule {
    object ErrorBundleBuilderFactory : (Scope, ParametersHolder) -> ErrorBundleBuilder {
        override fun invoke(scope: Scope, params: ParametersHolder): ErrorBundleBuilder {
            return AuthErrorMapper()
        }
    }

    object SignInUseCaseFactory : (Scope, ParametersHolder) -> SignInUseCase {
        override fun invoke(scope: Scope, params: ParametersHolder): SignInUseCase {
            // Null qualifier and parameters select the unqualified binding of each type.
            return SignInUseCase(scope.get(RemoteDataSource::class, null, null), scope.get(Cache::class, null, null), scope.get(LocalCache::class, null, null))
        }
    }

    object SignInViewModelFactory : (Scope, ParametersHolder) -> SignInViewModel {
        override fun invoke(scope: Scope, params: ParametersHolder): SignInViewModel {
            return SignInViewModel(scope.get(SignInUseCase::class, null, null), scope.get(Gigya::class, null, null), scope.get(ErrorBundleBuilder::class, named("authErrorBundleBuilder"), null))
        }
    }
}
