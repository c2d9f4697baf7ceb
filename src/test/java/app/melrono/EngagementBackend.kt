package app.melrono

import android.content.Context
import android.os.Looper
import callback.InitCallback
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import tracking.events.MelronoTracker
import java.io.File

/**
 * The engagement SDK as DorvolinApplication starts it, against the stand-in server on the port
 * that the SDK's base URLs name (localhost:8089), serving stubs/content.
 */
object EngagementBackend {

    fun start(): StandInServer {
        // Another build on this machine may hold the port for a while: wait for it.
        val end = System.currentTimeMillis() + 180_000
        while (true) {
            try {
                return StandInServer.start(File("stubs/content"), 8089)
            } catch (busy: IllegalStateException) {
                if (System.currentTimeMillis() > end) throw busy
                Thread.sleep(500)
            }
        }
    }

    /** Drops the SDK's cached instances, which would still hold the previous test's context. */
    fun init(context: Context, trackingAllowed: Boolean): MelronoSdk {
        for (owner in listOf(MelronoSdk::class.java, MelronoTracker::class.java)) {
            owner.declaredFields.filter { it.type == java.lang.ref.WeakReference::class.java }
                .forEach { it.isAccessible = true; it.set(null, null) }
        }
        val sdk = MelronoSdk.getInstance(context)
        sdk.setTrackingAllowed(trackingAllowed)
        var initialized = false
        sdk.initWithCallback(
            MelronoConfig().setGroupId("1").setMediaId("1").setAppId("1").setToken("stand-in-token"),
            object : InitCallback {
                override fun onInitialized() { initialized = true }
                override fun onError(code: Int) {}
            })
        await { initialized }
        return sdk
    }

    /** Waits for the HTTP callbacks (OkHttp's threads), running the main looper meanwhile. */
    fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("timed out", condition())
    }
}
