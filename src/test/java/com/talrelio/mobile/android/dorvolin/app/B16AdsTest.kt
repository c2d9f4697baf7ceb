/*
 * Checks that the home screen's sticky ad holder ends up with an Ad Manager banner, and that the
 * banner has the expected unit and a 320 by 50 size. The server is the one the rule starts for
 * each test.
 */
package com.talrelio.mobile.android.dorvolin.app

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.ixvaza.veinte_minutos.R
import com.talrelio.mobile.android.dorvolin.app.common.widget.home.StickyAdView
import com.talrelio.mobile.android.dorvolin.app.noticias.detail.DetailScreens.await
import com.talrelio.mobile.android.dorvolin.app.noticias.detail.DetailScreens.openMain
import host.DorvolinTestRunner
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode

@RunWith(DorvolinTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class B16AdsTest {

    /**
     * The rule starts the server before each test and stops it and Koin after, so every test
     * begins with a new application graph.
     */
    @get:Rule
    val backend = DorvolinBackend.Rule()

    @Test
    fun b16_homeCoverAsksAdManagerForItsStickySlot() {
        val activity = openMain()
        val sticky = activity.findViewById<StickyAdView>(R.id.sticky_home)
        // The banner is added to the holder some time after the screen opens. await polls until
        // the holder has a child, because getChildAt(0) before that returns null and the cast
        // below would throw.
        await { sticky.ad.childCount > 0 }

        // The home cover's sticky ad of api/v1/category/0.json: its unit, and its size "320x50".
        val banner = sticky.ad.getChildAt(0) as AdManagerAdView
        assertEquals("/1234/newsportal/portada/sticky", banner.adUnitId)
        assertEquals(320, banner.adSize.width)
        assertEquals(50, banner.adSize.height)
    }
}
