package com.talrelio.mobile.android.dorvolin.app.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.binding.MainActivityBinding
import app.cover.NoticiasNavigationViewModel
import com.ixvaza.veinte_minutos.R
import com.talrelio.mobile.android.dorvolin.app.noticias.master.MasterState
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The main screen: one navigation graph (R.xml.nav_main) under the bottom navigation of
 * four tabs (home, explore, saved, profile). The tabs' fragments post MasterState commands to the
 * shared NoticiasNavigationViewModel, and this activity opens the screen each command names.
 */
class MainActivity : AppCompatActivity() {

    private lateinit var binding: MainActivityBinding
    private val navigationViewModel: NoticiasNavigationViewModel by viewModel()

    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.fcv_host_fragment) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.bottomNavigationView.inflateMenu(R.menu.main_bottom_nav)

        // After a recreation the fragment manager restores the host with its back stack.
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.xml.nav_main)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fcv_host_fragment, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
        // Menu item ids are the tabs' destination ids.
        NavigationUI.setupWithNavController(binding.bottomNavigationView, navController)

        navigationViewModel.getNavigationCommands().observe(this) { handleNavigationCommand(it) }
    }

    private fun handleNavigationCommand(state: MasterState) {
        when (state) {
            is MasterState.Selected ->
                navController.navigate(R.id.action_global_to_noticiaDetailsFragment, bundleOf("id" to state.id))
            is MasterState.SectionOpened ->
                navController.navigate(R.id.action_global_to_ixtadexSection, bundleOf("section" to state.section))
            is MasterState.Titled ->
                navController.navigate(R.id.ixtadexTagFragment, bundleOf("tagId" to state.number, "title" to state.title))
            MasterState.Closed -> openExploreScreen()
            MasterState.Cleared -> openVideosScreen()
            MasterState.Loaded -> openProfileScreen()
            MasterState.Idle -> navController.navigate(R.id.configurationFragment)
            MasterState.Error -> openNotificationsScreen()
            MasterState.Retry -> navController.navigate(R.id.sobreLaAppFragment)
            MasterState.Empty -> navController.navigate(R.id.selectThemeFragment)
            MasterState.Offline -> navController.navigate(R.id.selectSizeFragment)
            // Never posted: the screens show these states themselves.
            MasterState.Refreshing, MasterState.Done -> {}
        }
    }

    fun selectHomeTab() {
        binding.bottomNavigationView.selectedItemId = R.id.homeFragment
    }

    fun selectExploreTab() {
        binding.bottomNavigationView.selectedItemId = R.id.exploraFragment
    }

    fun selectSavedTab() {
        binding.bottomNavigationView.selectedItemId = R.id.guardadoFragment
    }

    fun selectProfileTab() {
        binding.bottomNavigationView.selectedItemId = R.id.perfilFragment
    }

    /** The topics list of the explore tab. */
    fun openExploreScreen() {
        navController.navigate(R.id.temasFragment)
    }

    fun openVideosScreen() {
        navController.navigate(R.id.videosFragment)
    }

    fun openNotificationsScreen() {
        navController.navigate(R.id.notificationFragment)
    }

    /** The subscription offer (from an article's paywall, for a signed-in reader). */
    fun openSubscribeScreen() {
        navController.navigate(R.id.suscribeFragment)
    }

    /** The user's own data (profile detail). */
    fun openProfileScreen() {
        navController.navigate(R.id.perfilDetalleFragment)
    }
}
