/*
 * Keeps one NavHostFragment per navigation graph in a single container and shows only the one for
 * the selected bottom-navigation item, attaching it and detaching the rest. setupWithNavController
 * builds a menu-id-to-tag map and mutable refs: the selected tag, the first tab's tag and whether
 * the first tab is showing. The item-selected, reselect and back-stack callbacks share and update
 * these refs. Switching to a non-first tab is committed as a back-stack entry named after the
 * first tab's tag, so Back pops it and the back-stack callback returns the menu to the first item.
 * The returned LiveData is updated with the NavController of each host that becomes selected.
 */
package app.ads

import android.content.Intent
import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixvaza.veinte_minutos.R
import kotlin.jvm.internal.Ref

/**
 * Public entry point that forwards a menu selection unchanged to selectNavItem, together with the
 * shared state created in setupWithNavController.
 */
fun onNavigationItemSelected(fragmentManager: FragmentManager, itemTagMap: SparseArray<String>,
                             selectedItemTag: Ref.ObjectRef<String?>, firstFragmentTag: String,
                             isOnFirstFragment: Ref.BooleanRef, selectedNavController: MutableLiveData<NavController>,
                             item: MenuItem): Boolean {
    return selectNavItem(
            fragmentManager,
            itemTagMap,
            selectedItemTag,
            firstFragmentTag,
            isOnFirstFragment,
            selectedNavController,
            item
    )
}

/**
 * Creates one NavHostFragment per navigation graph and swaps them as the selected item changes.
 */
fun BottomNavigationView.setupWithNavController(
        navGraphIdToMenuIdMap: Map<Int, Int>,
        fragmentManager: FragmentManager,
        containerId: Int,
        intent: Intent): LiveData<NavController> {

    // Maps each menu item id to the tag of its NavHostFragment; the selection and reselect
    // handlers look hosts up through it.
    val itemTagMap = SparseArray<String>()
    val selectedNavController = MutableLiveData<NavController>()
    // Holds the menu id of the first map entry, the tab the back stack falls back to; Ref wrappers
    // let the callbacks created below read and write the same values.
    val firstFragmentMenuId = Ref.IntRef()

    // The map's iteration order decides each tag's index, so the same order must be used on every
    // setup to find the hosts the FragmentManager restored.
    for ((index, entry) in navGraphIdToMenuIdMap.entries.withIndex()) {
        val (navGraphId, menuId) = entry
        val fragmentTag = makeFragmentTag(index)
        val navHost = getOrCreateNavHost(fragmentManager, fragmentTag, navGraphId, containerId)

        if (index == 0) {
            firstFragmentMenuId.element = menuId
        }

        itemTagMap.put(menuId, fragmentTag)
        // Only the host for the currently selected item stays attached; if it is also the first
        // entry, it becomes the primary navigation fragment.
        if (selectedItemId == menuId) {
            selectedNavController.value = navHost.navController
            attachFragment(fragmentManager, navHost, index == 0)
        } else {
            // Every other host is detached, which tears down its view while the FragmentManager
            // keeps its state.
            detachFragment(fragmentManager, navHost)
        }
    }

    val selectedItemTag = Ref.ObjectRef<String?>()
    // Null when selectedItemId is not one of the mapped menu ids.
    selectedItemTag.element = itemTagMap[selectedItemId]
    val firstFragmentTag = itemTagMap[firstFragmentMenuId.element]
    val isOnFirstFragment = Ref.BooleanRef()
    // For example, with three entries and the second one selected, this starts false.
    isOnFirstFragment.element = selectedItemTag.element == firstFragmentTag

    // The listener and the back-stack callback below receive the same Ref objects, so a change
    // made by one is seen by the other.
    setOnItemSelectedListener(NavListener(
            fragmentManager,
            itemTagMap,
            selectedItemTag,
            firstFragmentTag,
            isOnFirstFragment,
            selectedNavController))
    setReselectListener(
            this,
            itemTagMap,
            fragmentManager)
    // Runs after the listeners are set, so changing selectedItemId for a deep link goes through
    // the normal selection path.
    handleDeepLinkIntent(
            this,
            navGraphIdToMenuIdMap,
            fragmentManager,
            containerId,
            intent)

    // Each back-stack change may move the menu back to the first item and restart a controller
    // left without a destination.
    fragmentManager.addOnBackStackChangedListener {
        onBackStackChanged(
                isOnFirstFragment,
                fragmentManager,
                firstFragmentTag,
                this,
                firstFragmentMenuId,
                selectedNavController)
    }

    return selectedNavController
}

/**
 * Returns the host already registered under the tag, or creates one for the graph and adds it with
 * commitNow so a following attach or detach finds it.
 */
private fun getOrCreateNavHost(fragmentManager: FragmentManager, tag: String, navId: Int, containerId: Int): NavHostFragment {
    return fragmentManager.findFragmentByTag(tag) as NavHostFragment? ?: NavHostFragment.create(navId).also { navHost ->
        fragmentManager.beginTransaction()
                .add(containerId, navHost, tag)
                .commitNow()
    }
}

private fun handleDeepLinkIntent(navView: BottomNavigationView, navGraphIdToMenuIdMap: Map<Int, Int>, fragmentManager: FragmentManager, containerId: Int, intent: Intent) {
    // This iterates the same map as above, in the same order. That keeps index-based tags pointing
    // at the hosts already created. The tab is selected by the menu id mapped to the graph.
    for ((index, entry) in navGraphIdToMenuIdMap.entries.withIndex()) {
        val (navId, menuId) = entry
        val fragmentTag = makeFragmentTag(index)
        val navHostFragment = getOrCreateNavHost(fragmentManager, fragmentTag, navId, containerId)
        // If several graphs handle the intent, each one switches the menu in turn, so the last
        // match in map order wins.
        if (navHostFragment.navController.handleDeepLink(intent)
                && navView.selectedItemId != menuId) {
            navView.selectedItemId = menuId
        }
    }
}

private fun setReselectListener(navView: BottomNavigationView, itemTagMap: SparseArray<String>, fragmentManager: FragmentManager) {
    // Reselecting the current tab resets that tab's graph instead of switching hosts.
    navView.setOnItemReselectedListener { item ->
        popToStartDestination(itemTagMap, fragmentManager, item)
    }
}

private fun popToStartDestination(itemTagMap: SparseArray<String>, fragmentManager: FragmentManager, item: MenuItem) {
    val newlySelectedItemTag = itemTagMap[item.itemId]
    val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag)
    // The cast assumes the tag of the reselected item names an existing NavHostFragment.
    val navController = (selectedFragment as NavHostFragment).navController

    // Already at the start destination: it is popped and navigated to again, which recreates it;
    // otherwise everything above the start destination is popped, leaving it on top.
    if (navController.currentDestination != null
            && navController.currentDestination!!.id == navController.graph.startDestinationId) {
        navController.popBackStack()
        navController.navigate(navController.graph.startDestinationId)
    } else {
        navController.popBackStack(navController.graph.startDestinationId, inclusive = false)
    }
}

private fun selectNavItem(fragmentManager: FragmentManager, itemTagMap: SparseArray<String>,
                          selectedItemTag: Ref.ObjectRef<String?>, firstFragmentTag: String,
                          isOnFirstFragment: Ref.BooleanRef, selectedNavController: MutableLiveData<NavController>,
                          item: MenuItem): Boolean {
    // After the state is saved, commit would throw, so the selection is refused.
    if (fragmentManager.isStateSaved) {
        return false
    }

    val newlySelectedItemTag = itemTagMap[item.itemId]
    // Selecting the tag already shown changes nothing and returns false.
    if (selectedItemTag.element != newlySelectedItemTag) {
        // Popping the entry named after the first tag undoes any earlier tab switch, returning to
        // the first host before the new one is shown.
        fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment?
        if (selectedFragment != null) {
            // Selecting the first tab needs no transaction, because the pop above already restored
            // it.
            if (firstFragmentTag != newlySelectedItemTag) {
                val transaction = fragmentManager.beginTransaction()
                        .attach(selectedFragment)
                        .setPrimaryNavigationFragment(selectedFragment)

                for (i in 0 until itemTagMap.size()) {
                    val anchor = itemTagMap.keyAt(i)
                    val tag = itemTagMap.valueAt(i)
                    if (tag != newlySelectedItemTag) {
                        transaction.detach(fragmentManager.findFragmentByTag(firstFragmentTag)!!)
                    }
                }

                // Naming the entry with the first tag is what lets the pop above and
                // hasBackStackEntry find it.
                transaction.addToBackStack(firstFragmentTag)
                        .setCustomAnimations(
                                R.anim.nav_default_enter_anim,
                                R.anim.nav_default_exit_anim,
                                R.anim.nav_default_pop_enter_anim,
                                R.anim.nav_default_pop_exit_anim)
                        .setReorderingAllowed(true)
                        .commit()
            }
            // Shared state changes only when the host exists; if the tag has no fragment, the
            // false result leaves the item unselected.
            selectedItemTag.element = newlySelectedItemTag
            isOnFirstFragment.element = selectedItemTag.element == firstFragmentTag
            selectedNavController.value = selectedFragment.navController
            return true
        }
    }
    return false
}

private fun onBackStackChanged(isOnFirstFragment: Ref.BooleanRef, fragmentManager: FragmentManager, firstFragmentTag: String,
                               navView: BottomNavigationView, firstFragmentMenuId: Ref.IntRef, selectedNavController: MutableLiveData<NavController>) {
    // A non-first tab is showing but its back-stack entry is gone, for instance after Back popped
    // it, so the menu moves to the first item.
    if (!isOnFirstFragment.element && !hasBackStackEntry(fragmentManager, firstFragmentTag)) {
        navView.selectedItemId = firstFragmentMenuId.element
    }
    // A controller with no current destination navigates to its graph id, which starts the graph
    // again at its start destination.
    selectedNavController.value?.let { navController ->
        if (navController.currentDestination == null) {
            navController.navigate(navController.graph.id)
        }
    }
}

private fun attachFragment(fragmentManager: FragmentManager, fragment: NavHostFragment, first: Boolean) {
    // commitNow applies the change before setup continues; the host becomes primary navigation
    // fragment only when first is true.
    val transaction = fragmentManager.beginTransaction()
            .attach(fragment)
    if (first) {
        transaction.setPrimaryNavigationFragment(fragment)
    }
    transaction.commitNow()
}

private fun detachFragment(fragmentManager: FragmentManager, fragment: NavHostFragment) {
    fragmentManager.beginTransaction()
            .detach(fragment)
            .commitNow()
}

/**
 * Tags depend only on the entry's position; for example, index 2 gives bottomNavigation#2.
 */
private fun makeFragmentTag(index: Int) = "bottomNavigation#$index"

/**
 * Linear search of the back stack by entry name; an empty stack returns false.
 */
private fun hasBackStackEntry(manager: FragmentManager, name: String?): Boolean {
    val count = manager.backStackEntryCount
    for (index in 0 until count) {
        if (manager.getBackStackEntryAt(index).name == name) {
            return true
        }
    }
    return false
}
