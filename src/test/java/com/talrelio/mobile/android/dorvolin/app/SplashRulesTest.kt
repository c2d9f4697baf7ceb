/*
 * Checks the splash's two routing branches under Robolectric. Each test drains the paused main
 * looper and reads the next started activity from the shadow. Without shadowed Play services, an
 * anonymous user must land on the auth screen. With them, the splash's first start is consumed, a
 * cancelled result is delivered, and main must be started next.
 */
package com.talrelio.mobile.android.dorvolin.app

import android.app.Activity
import android.os.Looper
import com.talrelio.mobile.android.dorvolin.app.main.MainActivity
import com.talrelio.mobile.android.dorvolin.app.splash.SplashActivity
import host.DorvolinTestRunner
import host.ShadowPlayServices
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * Where the splash goes: registration is optional only by remote config, which is read only with
 * Play services; a cancelled flexible update (remote version not above 4031301) goes on to the app.
 */
@RunWith(DorvolinTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SplashRulesTest {

    /**
     * Stops the Koin that the splash's application started, so the next test's application can
     * start it again.
     */
    @After
    fun stopKoinOfTheApplication() {
        stopKoin()
    }

    @Test
    fun withoutPlayServicesAnAnonymousUserIsSentToRegistration() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Compared by class name string rather than class reference.
        assertEquals("com.talrelio.mobile.android.dorvolin.app.account.AuthActivity",
            shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    @Config(shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
    fun aCancelledFlexibleUpdateGoesOnToTheApp() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes the intent it returns from Robolectric's queue. Discarding
        // the first start here means the check below sees only what follows the cancelled result.
        shadowOf(splash).nextStartedActivity

        // Delivers RESULT_CANCELED for request code 100 with no data intent, then idles so the
        // splash's response runs.
        shadowOf(splash).callOnActivityResult(100, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
}
