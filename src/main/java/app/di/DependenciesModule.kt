/*
 * Wires, as a Koin module, the chain behind the profile screen's view model. Two user data stores
 * feed UserRepository, which PortadaDataSource wraps as the RemoteDataSource. DeleteUserUseCase
 * adds two caches, and PerfilViewModel receives it along with notification settings, the Gigya
 * client and a named error mapper. Most bindings are factories, so every lookup builds a new
 * object.
 */
package app.di

import android.widget.ArrayAdapter
import app.auth.RemoteSignInRepository
import app.error.mapping.ThrowableErrorMapper
import app.mapper.PostCredentialsResponseMapper
import app.error.mapping.PerfilViewModel
import app.error.model.ErrorBundleBuilder
import app.storage.PreferencesHelper
import executor.Cache
import executor.LocalCache
import com.dorvolin.melrono.sdk.notifications.NotificationSettings
import com.talrelio.mobile.android.dorvolin.app.profile.master.ProductAdapter
import com.talrelio.mobile.android.dorvolin.app.profile.master.TopicNotificationAdapter
import com.talrelio.mobile.android.dorvolin.datasources.noticia.remote.DorvolinService
import com.ixvaza.veinte_minutos.R
import content.ContentRepository
import datasource.RemoteDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import portada.PortadaDataSource
import profile.DeleteUserUseCase
import user.data.UserCacheDataStore
import user.data.UserRemoteDataStore
import user.data.UserRepository
import com.talrelio.mobile.android.dorvolin.app.profile.GigyaCustomUser

val DependenciesModule = module {
    // Each lookup gives an empty adapter tied to the application context and the custom spinner
    // row layout.
    factory<ArrayAdapter<String>>{
        ArrayAdapter(androidContext(), R.layout.spinner_custom_item)
    }
    factory<UserCacheDataStore> { ContentRepository(
        get<PreferencesHelper>(),
        androidContext()
    ) }
    factory { PostCredentialsResponseMapper() }
    factory<UserRemoteDataStore> { RemoteSignInRepository(
        get<DorvolinService>(),
        get<PostCredentialsResponseMapper>(),
        androidContext(),
    )
    }
    factory<UserRepository> { UserRepository(
        get<UserCacheDataStore>(),
        get<UserRemoteDataStore>()
    )
    }
    factory<RemoteDataSource> { PortadaDataSource( get<UserRepository>(), ) }
    // Cache and LocalCache have no binding in this module, so another loaded module must supply
    // them or this lookup throws.
    factory<DeleteUserUseCase> { DeleteUserUseCase(
        get<RemoteDataSource>(),
        get<Cache>(),
        get<LocalCache>(),
    )
    }
    factory<TopicNotificationAdapter> { TopicNotificationAdapter() }
    factory<ProductAdapter> { ProductAdapter(null) }
    // The qualifier string must match the one used at the view model's get call, or resolution
    // fails.
    factory<ErrorBundleBuilder>(named("profileErrorBundleBuilder")) {
        ThrowableErrorMapper()
    }
    // Unlike the factories, one instance is created on first request and reused by every later
    // lookup.
    single<NotificationSettings> {
        NotificationSettings.getInstance(androidContext())
    }
    viewModel<PerfilViewModel> {
        PerfilViewModel(
            androidContext(),
            get<DeleteUserUseCase>(),
            get<com.gigya.android.sdk.Gigya<GigyaCustomUser>>(),
            get<NotificationSettings>(),
            get<ErrorBundleBuilder>(named("profileErrorBundleBuilder")),
        )
    }
}
