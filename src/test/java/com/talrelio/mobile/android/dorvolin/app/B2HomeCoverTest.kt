/*
 * Checks the home tab's article list against the server started by the rule. The first test checks
 * that the list fills after launch. The second checks that fetching the cover again through its
 * view model leaves a single topics block. Both wait by idling the paused main looper, because
 * results come from other threads and only reach the views when queued main-thread work runs.
 */
package com.talrelio.mobile.android.dorvolin.app

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cover.CoverViewModel
import com.ixvaza.veinte_minutos.R
import com.talrelio.mobile.android.dorvolin.app.main.MainActivity
import com.talrelio.mobile.android.dorvolin.app.noticias.detail.DetailScreens
import domain.model.Result
import host.DorvolinTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

@RunWith(DorvolinTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class B2HomeCoverTest {

    @get:Rule
    val backend = DorvolinBackend.Rule()

    @Test
    fun b2_homeTabShowsTheCover() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_home_articles)
        // Polls for up to 15 seconds. Each pass runs the looper's queued tasks, then sleeps 50 ms
        // so other threads can post their results. On timeout the loop just ends, and the
        // assertion below reports the empty list.
        val deadline = System.currentTimeMillis() + 15000
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // A final idle runs anything posted between the last check and now.
        shadowOf(Looper.getMainLooper()).idle()
        val count = list.adapter?.itemCount ?: 0
        assertTrue(count > 0)
    }

    @Test
    fun theTopicsBlockStandsOnceAfterARefresh() {
        val activity = DetailScreens.openMain()
        val list = activity.findViewById<RecyclerView>(R.id.rv_home_articles)
        DetailScreens.await { (list.adapter?.itemCount ?: 0) > 0 }
        DetailScreens.tall(list)
        // What the pull to refresh does: the cover is fetched again and the list updated.
        val cover = activity.getViewModel<CoverViewModel>()
        cover.fetchCover()
        DetailScreens.await { cover.getCoverStateLiveData().value is Result.Success }
        val texts = DetailScreens.texts(DetailScreens.tall(list))
        // Counts exact matches of the section title among the list's texts. A count of 1 means the
        // refreshed data replaced the block; 2 would mean a second copy was added, and 0 that the
        // block was lost.
        assertEquals(1, texts.count { it == activity.getString(R.string.topics_of_the_day_title) })
    }
}
