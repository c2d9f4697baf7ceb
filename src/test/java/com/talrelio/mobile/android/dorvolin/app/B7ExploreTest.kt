/*
 * Walks the Explore tab with the server from the rule. The tab is opened through the bottom
 * navigation and its topics row fills. The view-all link opens the topics list, and tapping the
 * row titled Nacional opens a section screen whose header shows that title. Each step waits on the
 * current fragment's RecyclerView, because fragments change asynchronously. The second test stops
 * the server so the explore load fails, then starts a new server and checks that opening the
 * screen again recovers.
 */
package com.talrelio.mobile.android.dorvolin.app

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.explore.ExploreViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixvaza.veinte_minutos.R
import com.talrelio.mobile.android.dorvolin.app.explora.ExploraFragment
import com.talrelio.mobile.android.dorvolin.app.explora.temas.TemasFragment
import com.talrelio.mobile.android.dorvolin.app.ixtadex.section.IxtadexSectionFragment
import com.talrelio.mobile.android.dorvolin.app.noticias.detail.DetailScreens.await
import com.talrelio.mobile.android.dorvolin.app.noticias.detail.DetailScreens.current
import com.talrelio.mobile.android.dorvolin.app.noticias.detail.DetailScreens.openMain
import com.talrelio.mobile.android.dorvolin.app.noticias.detail.DetailScreens.tall
import domain.model.Result
import com.talrelio.mobile.android.dorvolin.app.noticias.detail.DetailScreens.texts
import host.DorvolinTestRunner
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.annotation.LooperMode

@RunWith(DorvolinTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class B7ExploreTest {

    @get:Rule
    val backend = DorvolinBackend.Rule()

    @Test
    fun b7_exploreTabOpensTheTopicsListAndATopicsSection() {
        val activity = openMain()
        // Performs a click on the tab's own view inside the navigation, as a user tap would,
        // rather than setting the selected item in code.
        activity.findViewById<BottomNavigationView>(R.id.bnv_main_bottom_nav).findViewById<View>(R.id.exploraFragment).performClick()
        // A null anywhere along the chain counts as 0 items, so waiting goes on: a different
        // fragment is shown (as? fails), its view isn't created yet, or there is no adapter.
        await { ((current(activity) as? ExploraFragment)?.view?.findViewById<View>(R.id.exv_temas)?.findViewById<RecyclerView>(R.id.rv_explora_view)?.adapter?.itemCount ?: 0) > 0 }

        current(activity).requireView().findViewById<View>(R.id.exv_temas).findViewById<View>(R.id.tv_explora_view_all).performClick()
        await { ((current(activity) as? TemasFragment)?.view?.findViewById<RecyclerView>(R.id.rv_menu)?.adapter?.itemCount ?: 0) > 0 }

        val topics = tall(current(activity).requireView().findViewById(R.id.rv_menu))
        // Only the list's attached children are searched. first throws NoSuchElementException if
        // no attached row has exactly the title Nacional.
        val nacional = (0 until topics.childCount).map { topics.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_drop_down_title).text.toString() == "Nacional" }
        nacional.findViewById<View>(R.id.ll_drop_down_parent_container).performClick()
        await { ((current(activity) as? IxtadexSectionFragment)?.view?.findViewById<RecyclerView>(R.id.rv_ixtadex_section_content)?.adapter?.itemCount ?: 0) > 0 }
        // The section screen's header shows the title of the section it loaded (category 5).
        assertTrue(texts(current(activity).requireView()).contains("Nacional"))
    }

    @Test
    fun topicsLoadAgainAfterAFailedLoad() {
        val activity = openMain()
        // With the server stopped, the explore request fails. await then waits until the view
        // model's LiveData holds Result.Error.
        backend.server.stop()
        activity.openExploreScreen()
        await { activity.getViewModel<ExploreViewModel>().exploreLiveData.value is Result.Error }

        // The server is back: the topics list opened again loads them.
        backend.server = DorvolinBackend.start()
        activity.openExploreScreen()
        await { ((current(activity) as? TemasFragment)?.view?.findViewById<RecyclerView>(R.id.rv_menu)?.adapter?.itemCount ?: 0) > 0 }
    }
}
