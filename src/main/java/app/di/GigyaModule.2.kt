package app.di

import app.auth3.AuthErrorMapper
import app.cache.Cache
import app.cache.LocalCache
import app.datasource.RemoteDataSource
import app.error.model.ErrorBundleBuilder
import app.wellenor.SignInViewModel
import app.signin.SignInUseCase
import com.gigya.android.sdk.Gigya
import com.talrelio.mobile.android.dorvolin.app.profile.GigyaCustomUser

object GigyaModule {
    /**
     * Both scope and params are ignored. The SDK returns its shared instance, typed to
     * GigyaCustomUser.
     */
    object GigyaProvider : (um.a_2, rm.a_2) -> Gigya<GigyaCustomUser> {
        override fun invoke(scope: um.a_2, params: rm.a_2): Gigya<GigyaCustomUser> {
            val instance = Gigya.getInstance(GigyaCustomUser::class.java)
            return instance
        }
    }

    /**
     * AuthErrorMapper is exposed through the ErrorBundleBuilder type and the qualifier below.
     */
    object ErrorBundleBuilderFactory : (um.a_2, rm.a_2) -> ErrorBundleBuilder {
        override fun invoke(scope: um.a_2, params: rm.a_2): ErrorBundleBuilder {
            val instance = AuthErrorMapper()
            return instance
        }
    }

    object SignInUseCaseFactory : (um.a_2, rm.a_2) -> SignInUseCase {
        override fun invoke(scope: um.a_2, params: rm.a_2): SignInUseCase {
            // Cache and LocalCache resolve to the same DataModule definitions that
            // ArticleDetailUseCase uses.
            val instance = SignInUseCase(scope.g(RemoteDataSource::class, null, null), scope.g(Cache::class, null, null), scope.g(LocalCache::class, null, null))
            return instance
        }
    }

    object SignInViewModelFactory : (um.a_2, rm.a_2) -> SignInViewModel {
        override fun invoke(scope: um.a_2, params: rm.a_2): SignInViewModel {
            // The qualifier string must match the one on the ErrorBundleBuilder definition
            // exactly, or this lookup no longer points at the auth mapper.
            val instance = SignInViewModel(scope.g(SignInUseCase::class, null, null), scope.g(Gigya::class, null, null), scope.g(ErrorBundleBuilder::class, sm.b_2.b("authErrorBundleBuilder"), null))
            return instance
        }
    }

    fun define(module: qm.a_2) {
        // Registered under the raw Gigya class, so the type argument is not part of the key.
        // Consumers receive whatever getInstance returned.
        val gigyaHolder = mm.a_2(
            tm.c.e.a(),
            Gigya::class,
            null,
            GigyaProvider,
            mm.d.Singleton,
            emptyList()
        )
        val gigyaInstance = om.e_2(gigyaHolder)
        module.f(gigyaInstance)
        if (module.e()) module.g(gigyaInstance)
        vj.p_2(module, gigyaInstance)

        // Registered under the qualifier the sign-in view model resolves it with
        val errorBundleBuilderHolder = mm.a_2(
            tm.c.e.a(),
            ErrorBundleBuilder::class,
            sm.b_2.b("authErrorBundleBuilder"),
            ErrorBundleBuilderFactory,
            mm.d.Factory,
            emptyList()
        )
        val errorBundleBuilderFactory = om.a_2(errorBundleBuilderHolder)
        module.f(errorBundleBuilderFactory)
        vj.p_2(module, errorBundleBuilderFactory)

        val signInUseCaseHolder = mm.a_2(
            tm.c.e.a(),
            SignInUseCase::class,
            null,
            SignInUseCaseFactory,
            mm.d.Factory,
            emptyList()
        )
        val signInUseCaseFactory = om.a_2(signInUseCaseHolder)
        module.f(signInUseCaseFactory)
        vj.p_2(module, signInUseCaseFactory)

        val signInViewModelHolder = mm.a_2(
            tm.c.e.a(),
            SignInViewModel::class,
            null,
            SignInViewModelFactory,
            mm.d.Factory,
            emptyList()
        )
        val signInViewModelFactory = om.a_2(signInViewModelHolder)
        module.f(signInViewModelFactory)
        vj.p_2(module, signInViewModelFactory)
    }
}
