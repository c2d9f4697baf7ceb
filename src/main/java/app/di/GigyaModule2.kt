package app.di

import app.profile.ProfileViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val GigyaModule2 = module {
    // Resolves Gigya at creation and fails at runtime if the container lacks it.
    viewModel<ProfileViewModel> {
        ProfileViewModel( get<com.gigya.android.sdk.Gigya>(), )
    }
}
