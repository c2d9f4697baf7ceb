package com.talrelio.mobile.android.dorvolin.app.noticias.detail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.cover.NoticiasNavigationViewModel
import com.ixvaza.veinte_minutos.R
import com.talrelio.mobile.android.dorvolin.app.main.MainActivity
import com.talrelio.mobile.android.dorvolin.app.noticias.master.MasterState
import org.junit.Assert.assertTrue
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Program B's main screen driven as a reader does, for the tests of the screens the home tab opens. */
object DetailScreens {

    fun openMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Posts a navigation command as the home tab's rows do, and waits for the screen it opens. */
    fun open(activity: MainActivity, state: MasterState): Fragment {
        activity.getViewModel<NoticiasNavigationViewModel>().postNavigationCommand(state)
        await { current(activity).view != null }
        return current(activity)
    }

    fun current(activity: MainActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.fcv_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.last()
    }

    /** The first slide's row list of an open article detail, once its rows are in. */
    fun slideRows(detail: Fragment): RecyclerView {
        await { detail.childFragmentManager.fragments.any { (it.view?.findViewById<RecyclerView>(R.id.rv_noticia_details_container)?.adapter?.itemCount ?: 0) > 0 } }
        val slide = detail.childFragmentManager.fragments.first { it is ArticleSlideFragment }
        return slide.requireView().findViewById(R.id.rv_noticia_details_container)
    }

    /** Lays the row list out tall enough for every row (the window would show only the first few). */
    fun tall(rows: RecyclerView): RecyclerView {
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 20000)
        return rows
    }

    /** Every text on screen under the view. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits for the HTTP callbacks (OkHttp's and RxJava's threads), running the main looper meanwhile. */
    fun await(condition: () -> Boolean) {
        // Counted in real sleeps: Robolectric's clock, which System.currentTimeMillis reads here, moves
        // with the app's own waits.
        var left = 750
        while (!condition() && left-- > 0) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("timed out", condition())
    }
}
