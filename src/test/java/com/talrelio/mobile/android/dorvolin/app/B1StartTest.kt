/*
 * Runs the launch path under Robolectric with no server. The splash is built, the paused main
 * looper is drained so its posted work runs, and the activity it starts is checked to be the main
 * screen. That same intent then builds the main activity. Its bottom navigation must list four
 * tabs in order, with home selected.
 */
package com.talrelio.mobile.android.dorvolin.app

import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixvaza.veinte_minutos.R
import com.talrelio.mobile.android.dorvolin.app.main.MainActivity
import com.talrelio.mobile.android.dorvolin.app.splash.SplashActivity
import host.DorvolinTestRunner
import host.ShadowPlayServices
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

@RunWith(DorvolinTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class B1StartTest {

    @After
    fun stopKoinOfTheApplication() {
        // Each built application starts Koin. Stopping it after every test lets the next test's
        // application start it again without clashing with the one left running.
        stopKoin()
    }

    @Test
    fun b1_splashOpensMainWithFourTabs() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // In PAUSED looper mode, posted work waits until idle() runs it, and the splash starts its
        // next activity from that work.
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)

        // Building main from the intent the splash sent gives it exactly what the splash passed
        // along.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bnv_main_bottom_nav)
        assertEquals(listOf("Portada", "Explora", "Guardado", "Perfil"),
            (0 until tabs.menu.size()).map { tabs.menu.getItem(it).title.toString() })
        assertEquals(R.id.homeFragment, tabs.selectedItemId)
    }
}
