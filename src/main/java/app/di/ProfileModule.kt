package app.di

import app.profile.ProfileViewModel
import com.gigya.android.sdk.Gigya
import com.talrelio.mobile.android.dorvolin.app.profile.GigyaCustomUser
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val profileModule = module {
    // Registered under the raw Gigya class, so the type argument is not part of the key. The SDK
    // returns its shared instance, typed to GigyaCustomUser.
    single { Gigya.getInstance(GigyaCustomUser::class.java) }

    // Resolves Gigya at creation and fails at runtime if the container lacks it.
    viewModel<ProfileViewModel> {
        ProfileViewModel( get<Gigya<GigyaCustomUser>>(), )
    }
}
