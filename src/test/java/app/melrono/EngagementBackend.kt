package app.melrono

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Looper
import callback.InitCallback
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import tracking.events.MelronoTracker
import java.io.File

/**
 * The engagement SDK as DorvolinApplication starts it, against the stand-in server serving
 * stubs/content on the port that the apps' settings name (8089; tests run one at a time).
 */
object EngagementBackend {

    fun start(): StandInServer = StandInServer.start(File("stubs/content"), 8089)

    /** Held here so that the SDK's weakly held instance (with the wrapped context) stays. */
    private var sdk: MelronoSdk? = null

    /** Drops the SDK's cached instances, which would still hold the previous test's context. */
    fun reset() {
        for (owner in listOf(MelronoSdk::class.java, MelronoTracker::class.java)) {
            owner.declaredFields.filter { it.type == java.lang.ref.WeakReference::class.java }
                .forEach { it.isAccessible = true; it.set(null, null) }
        }
    }

    fun init(context: Context, server: StandInServer, trackingAllowed: Boolean): MelronoSdk {
        reset()
        val sdk = MelronoSdk.getInstance(OnServer(context, server)).also { this.sdk = it }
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

    private class OnServer(base: Context, server: StandInServer) : ContextWrapper(base) {
        @Suppress("DEPRECATION")
        private val resources = object : Resources(base.assets, base.resources.displayMetrics, base.resources.configuration) {
            override fun getString(id: Int): String = super.getString(id).replace("http://localhost:8089/", server.url())
        }

        override fun getResources(): Resources = resources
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
