package app.di

import app.cover.NoticiasNavigationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The home tab: the cover (CoverViewModel and its use cases) and the navigation commands that
 * the tabs' fragments post to MainActivity.
 */
object HomeModule {
    fun define(module: Module) {
        module.viewModel { NoticiasNavigationViewModel() }
    }
}

val homeModule = module { HomeModule.define(this) }
