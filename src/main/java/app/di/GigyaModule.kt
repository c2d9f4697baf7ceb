package app.di

import app.error.model.ErrorBundleBuilder
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * SDK GIGYA
 */
val gigyaModule = module {
    // Declared with single, so the container creates one shared instance and every injection
    // receives that same object.
    single(definition = GigyaFactory)

    // This binding carries a name, so callers must request it with
    // named("authErrorBundleBuilder"); an unnamed get() will not resolve it.
    factory<ErrorBundleBuilder>(
        named("authErrorBundleBuilder"),
        definition = AuthErrorBundleFactory
    )

    factory(definition = SignInUseCaseFactory)

    factory(definition = SignInViewModelFactory)
}
