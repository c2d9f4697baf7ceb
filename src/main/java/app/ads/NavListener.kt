/*
 * Adapts a navigation bar's item selection to selectNavigationItem, holding every argument that
 * function needs apart from the tapped item.
 */
package app.ads

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.google.android.material.navigation.NavigationBarView
import kotlin.jvm.internal.u_2
import kotlin.jvm.internal.w_2

class NavListener(
    val fragmentManager: FragmentManager,
    val menuTargets: SparseArray<Any>,
    val selectionRef: w_2,
    val sectionName: String,
    val flagRef: u_2,
    val navigationEvents: MutableLiveData<Any>,
) : NavigationBarView.OnItemSelectedListener {

    /**
     * Returns whatever selectNavigationItem returns, which the navigation bar uses to decide
     * whether to show the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean =
        selectNavigationItem(
            fragmentManager, menuTargets, selectionRef,
            sectionName, flagRef, navigationEvents, item
        )
}
