/*
 * Drives the engagement SDK end to end in one test, against a StandInServer that is started fresh
 * before the test and stopped after it. A carousel widget loads its article list, a trigger modal
 * is shown, and a tracked event must then reach the server as a pixel request.
 * EngagementBackend.init ties the SDK to that server with tracking consent given. Each
 * asynchronous result is caught in a local variable by a listener and waited for with
 * EngagementBackend.await before anything is asserted.
 */
package app.melrono

import android.app.Activity
import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.trigger.TriggerManager
import app.trigger2.TriggerListener
import com.dorvolin.melrono.sdk.widgets.MelronoCarouselWidget
import com.dorvolin.melrono.sdk.widgets.MelronoDefaultWidget
import com.dorvolin.melrono.sdk.widgets.model.DefaultWidgetModel
import com.ixvaza.veinte_minutos.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import tracking.events.MelronoTracker

/** B14: the for-you carousel, a trigger modal and an event pixel, with tracking consent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class b14_EngagementSdkTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = EngagementBackend.start()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun b14_carouselModalAndTracking() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        EngagementBackend.init(activity.applicationContext, server, trackingAllowed = true)

        // The carousel is made the activity's content so that its inner recycler can be found and
        // counted once the load is done.
        val carousel = MelronoCarouselWidget(activity).also { activity.setContentView(it) }
        var articles: List<DefaultWidgetModel>? = null
        // The listener is registered before setWidgetId, the call the test then waits on. onError
        // records nothing, so only a successful load ends the wait.
        carousel.setOnLoadListener(object : MelronoDefaultWidget.OnLoadListener {
            override fun onLoaded(list: List<DefaultWidgetModel>) { articles = list }
            override fun onError(code: Int) {}
        })
        carousel.setWidgetId("w-parati")
        EngagementBackend.await { articles != null }
        assertEquals(listOf("101", "102", "103"), articles!!.map { it.articleId })
        // The adapter holds one item per loaded article, so the three ids above give an item count
        // of 3.
        assertEquals(3, carousel.findViewById<RecyclerView>(R.id.carousel_recycler).adapter!!.itemCount)

        var flagged: String? = null
        // Only onTriggerFlag stores anything, so the wait below ends once the flag callback names
        // a trigger; for placement modal-home that trigger must be m1.
        TriggerManager.getInstance(activity).showTriggerModal("modal-home", "home", "", "abierto", object : TriggerListener {
            override fun onTriggerStatus(status: Int) {}
            override fun onTriggerFired(type: String, subtype: String, message: String) {}
            override fun onTriggerEntered(type: String, subtype: String, message: String) {}
            override fun onTriggerExited(type: String, subtype: String, message: String) {}
            override fun onTriggerClosed(type: String, subtype: String, message: String) {}
            override fun onTriggerClicked(type: String, subtype: String, message: String) {}
            override fun onTriggerViewed(type: String, subtype: String, message: String) {}
            override fun onTriggerDismissed(type: String, subtype: String, message: String) {}
            override fun onTriggerFlag(trigger: String, flag: Boolean) { flagged = trigger }
        })
        EngagementBackend.await { flagged != null }
        assertEquals("m1", flagged)
        // getLatestDialog returns the last dialog shown, which at this point is the trigger modal.
        val modal = ShadowDialog.getLatestDialog()
        assertTrue(modal.isShowing)
        assertEquals("Activa las notificaciones", modal.findViewById<TextView>(R.id.title).text.toString())

        MelronoTracker.getInstance(activity).track("view", "open", "article", hashMapOf("id" to "101"))
        // The pixel reaches the server asynchronously, so the test waits for any recorded pixel
        // with e=view before picking the first such one.
        EngagementBackend.await { server.trackedPixels().any { it.contains("e=view") } }
        val pixel = server.trackedPixels().first { it.contains("e=view") }
        // Passing the pixel as the message prints it when the check fails. Besides the event's own
        // id=101, it must carry mid=1 and gid=1.
        assertTrue(pixel, pixel.contains("mid=1") && pixel.contains("gid=1") && pixel.contains("id=101"))
    }
}
