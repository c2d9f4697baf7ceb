/*
 * Robolectric tests of the engagement SDK's rules. Each test runs against a server started in
 * setUp and stopped in tearDown, with the SDK initialized through EngagementBackend. The tests
 * request triggers, track events or load widgets, then wait with EngagementBackend.await for the
 * HTTP callbacks. Only after that do they check the dialogs, shared preferences, tracked pixels or
 * adapters. The listener records the last trigger status and the flagged trigger, and the tests
 * wait on these values.
 */
package app.melrono

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.defaultwidget.AltLimitedLinesWidgetAdapter
import app.related.IdsCallback
import app.segments.ArticleFeed
import app.trigger.TriggerManager
import app.trigger2.MelronoBoxListener
import app.trigger2.MelronoWallListener
import app.trigger2.TriggerListener
import com.dorvolin.melrono.sdk.triggers.box.MelronoTriggerBox
import com.dorvolin.melrono.sdk.triggers.box.MelronoTriggerBoxWall
import app.widget.ArticleWidgetParser
import com.dorvolin.melrono.sdk.widgets.MelronoCarouselWidget
import com.dorvolin.melrono.sdk.widgets.MelronoDefaultWidget
import com.dorvolin.melrono.sdk.widgets.model.DefaultWidgetModel
import com.ixvaza.veinte_minutos.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import tracking.events.MonthlyPageCounter

/** The rules under B14: closed modals and their frequency, consent, the page counter, widgets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EngagementRulesTest {

    private lateinit var server: StandInServer
    private lateinit var activity: Activity
    /**
     * This stays null until onTriggerFlag reports a trigger name.
     */
    private var flagged: String? = null
    /**
     * This holds the last value passed to onTriggerStatus and stays null until one arrives.
     */
    private var status: Int? = null

    /**
     * Only the status and flag callbacks record anything, because these are the only values the
     * tests wait on or assert.
     */
    private val listener = object : TriggerListener {
        override fun onTriggerStatus(status: Int) { this@EngagementRulesTest.status = status }
        override fun onTriggerFired(type: String, subtype: String, message: String) {}
        override fun onTriggerEntered(type: String, subtype: String, message: String) {}
        override fun onTriggerExited(type: String, subtype: String, message: String) {}
        override fun onTriggerClosed(type: String, subtype: String, message: String) {}
        override fun onTriggerClicked(type: String, subtype: String, message: String) {}
        override fun onTriggerViewed(type: String, subtype: String, message: String) {}
        override fun onTriggerDismissed(type: String, subtype: String, message: String) {}
        override fun onTriggerFlag(trigger: String, flag: Boolean) { flagged = trigger }
    }

    @Before
    fun setUp() {
        server = EngagementBackend.start()
        // A fresh Activity is built and set up for every test and serves as the context for the
        // SDK, dialogs and content views.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The preferences are read anew on each access from the "sharedPref" file, where the tests
     * read closedIds and write start_date.
     */
    private val prefs get() = activity.getSharedPreferences("sharedPref", Context.MODE_PRIVATE)

    /**
     * The outcome arrives through listener, not through a return value.
     */
    private fun showModal() =
        TriggerManager.getInstance(activity).showTriggerModal("modal-home", "home", "", "abierto", listener)

    /**
     * Closing the modal stores one record under closedIds. A second request for the same trigger
     * then reports status 4.
     */
    @Test
    fun closedModalStaysHiddenForItsFrequency() {
        EngagementBackend.init(activity, server, trackingAllowed = true)
        showModal()
        // The test waits until trigger m1 is flagged, which is when the modal dialog exists to be
        // clicked.
        EngagementBackend.await { flagged == "m1" }
        ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.close).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(1, prefs.getStringSet("closedIds", null)!!.size)

        showModal()
        // status was still null after the first modal appeared, so this waits for the status
        // reported by the second request.
        EngagementBackend.await { status != null }
        assertEquals(4, status)
    }

    @Test
    fun modalHidesItsDisabledImage() {
        EngagementBackend.init(activity, server, trackingAllowed = true)
        showModal()
        EngagementBackend.await { flagged == "m1" }
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.image).visibility)
    }

    /**
     * The seeded record's start date plus its 7 days lies in the past, so showing the modal
     * removes the record and leaves the set empty.
     */
    @Test
    fun expiredClosedRecordIsDropped() {
        EngagementBackend.init(activity, server, trackingAllowed = true)
        // commit writes the record synchronously, so it is stored before showModal reads it.
        prefs.edit().putStringSet("closedIds",
            setOf("""{"triggerId":"m1","startDate":"01/01/2020 10:00","days":7}""")).commit()
        showModal()
        EngagementBackend.await { flagged == "m1" }
        assertTrue(prefs.getStringSet("closedIds", null)!!.isEmpty())
    }

    /**
     * While tracking is not allowed, the view event, the carousel load, the related ids and the
     * modal are all requested. Only the calls made after consent reach the server.
     */
    @Test
    fun withoutConsentNothingIsRequested() {
        val sdk = EngagementBackend.init(activity, server, trackingAllowed = false)
        var articles: List<DefaultWidgetModel>? = null
        var related: List<Long>? = null
        val relatedCallback = object : IdsCallback {
            override fun onSuccess(ids: MutableList<Long>) { related = ids }
            override fun onError(errorCode: Int) {}
        }
        MelronoTracker.getInstance(activity).track("view", "open", "article", hashMapOf())
        MelronoCarouselWidget(activity).apply {
            setOnLoadListener(object : MelronoDefaultWidget.OnLoadListener {
                override fun onLoaded(list: List<DefaultWidgetModel>) { articles = list }
                override fun onError(code: Int) {}
            })
            setWidgetId("w-parati")
        }
        ArticleFeed.create(activity).fetchIds("tag", "x", relatedCallback)
        showModal()
        // This is checked immediately, before any wait. The related ids arrive only after the
        // second fetchIds below.
        assertNull(related)

        // After consent, only the tracking call and fetchIds are repeated. articles, flagged and
        // status still being null at the end shows that the carousel and the modal requested
        // before consent never completed.
        sdk.setTrackingAllowed(true)
        MelronoTracker.getInstance(activity).track("consent", "open", "article", hashMapOf())
        ArticleFeed.create(activity).fetchIds("tag", "x", relatedCallback)
        // The test waits for both values because the pixel and the ids come back through separate
        // HTTP callbacks.
        EngagementBackend.await { related != null && server.trackedPixels().isNotEmpty() }
        assertEquals(listOf(9001L, 9002L, 9003L), related)
        // Exactly one pixel is recorded: the consent event. The view event tracked before consent
        // was not sent then, and it was not sent later either.
        assertEquals(1, server.trackedPixels().size)
        assertTrue(server.trackedPixels()[0].contains("e=consent"))
        assertNull(articles)
        assertNull(flagged)
        assertNull(status)
    }

    /**
     * The title must appear with its ampersand inside the recorded pixel, not split off as a
     * separate parameter.
     */
    @Test
    fun trackedValuesKeepTheirAmpersands() {
        EngagementBackend.init(activity, server, trackingAllowed = true)
        MelronoTracker.getInstance(activity).track("view", "open", "article", hashMapOf("title" to "Sol & playa"))
        EngagementBackend.await { server.trackedPixels().isNotEmpty() }
        assertTrue(server.trackedPixels()[0], server.trackedPixels()[0].contains("title=Sol & playa"))
    }

    /**
     * Recording 101 twice and 102 once gives 2 distinct pages, which are sent as views=2 with the
     * next tracked event.
     */
    @Test
    fun monthlyPageCounterSendsDistinctPagesOfTheMonth() {
        EngagementBackend.init(activity, server, trackingAllowed = true)
        val counter = MonthlyPageCounter.getInstance(activity)
        counter.recordPage("101")
        counter.recordPage("101")
        counter.recordPage("102")
        MelronoTracker.getInstance(activity).track("first", "open", "article", hashMapOf())
        // The test waits for exactly one pixel so that index 0 is this event and index 1 will be
        // the next one.
        EngagementBackend.await { server.trackedPixels().size == 1 }
        assertTrue(server.trackedPixels()[0], server.trackedPixels()[0].contains("views=2"))

        // start_date is moved to a past month, so the counter starts over and counts only 103,
        // which is sent as views=1.
        prefs.edit().putString("start_date", "2000-01").commit()
        counter.recordPage("103")
        MelronoTracker.getInstance(activity).track("second", "open", "article", hashMapOf())
        EngagementBackend.await { server.trackedPixels().size == 2 }
        assertTrue(server.trackedPixels()[1], server.trackedPixels()[1].contains("views=1"))
    }

    @Test
    fun widgetParsingAndListStyle() {
        // Only the object entry is parsed. The entries 3 and "x" are skipped, and the fields that
        // are absent become "".
        val parsed = ArticleWidgetParser.parseArticles(JSONObject(
            """{"data":{"articles":[{"articleId":"7","articleTitle":"T"}, 3, "x"]}}"""))
        assertEquals(listOf(DefaultWidgetModel("7", "T", "", "", "")), parsed)
        // A body without data gives an empty list, and a missing style gives "".
        assertTrue(ArticleWidgetParser.parseArticles(JSONObject("{}")).isEmpty())
        assertEquals("", ArticleWidgetParser.getDesignStyle(JSONObject("{}")))

        // The related widget's list uses AltLimitedLinesWidgetAdapter and holds 2 items.
        val list = loadRelatedWidget()
        assertTrue(list.adapter is AltLimitedLinesWidgetAdapter)
        assertEquals(2, list.adapter!!.itemCount)
    }

    /** Loads the stand-in's "w-related" widget into the activity, after [configure], and returns its list. */
    private fun loadRelatedWidget(configure: MelronoDefaultWidget.() -> Unit = {}): RecyclerView {
        // The helper initializes the SDK itself, so callers must not call init first.
        EngagementBackend.init(activity, server, trackingAllowed = true)
        // The widget is set as the content view so that its list is attached and can lay out rows.
        val widget = MelronoDefaultWidget(activity).also { activity.setContentView(it) }
        var articles: List<DefaultWidgetModel>? = null
        widget.setOnLoadListener(object : MelronoDefaultWidget.OnLoadListener {
            override fun onLoaded(list: List<DefaultWidgetModel>) { articles = list }
            override fun onError(code: Int) {}
        })
        // configure runs before widgetId is set. Setting the id is the only call before the wait,
        // so configure's settings are in place before the widget loads.
        widget.configure()
        widget.widgetId = "w-related"
        EngagementBackend.await { articles != null }
        return widget.findViewById(R.id.widget_list)
    }

    @Test
    fun widgetRowsTakeTheWidgetsLineLimit() {
        // maxLines = 3 is set on the widget and must reach every row's title.
        val list = loadRelatedWidget { maxLines = 3 }
        // Measuring and laying out at 1080x1920 makes the RecyclerView create its child rows, so
        // getChildAt(0) exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(3, list.getChildAt(0).findViewById<TextView>(R.id.limitedTitle).maxLines)
    }

    /**
     * The body of w-empty does not parse as JSON, and the load listener receives error code -1
     * instead of a list.
     */
    @Test
    fun widgetBodyThatIsNotJsonIsReportedAsAnError() {
        EngagementBackend.init(activity, server, trackingAllowed = true)
        var error: Int? = null
        MelronoCarouselWidget(activity).apply {
            setOnLoadListener(object : MelronoDefaultWidget.OnLoadListener {
                override fun onLoaded(list: List<DefaultWidgetModel>) {}
                override fun onError(code: Int) { error = code }
            })
            setWidgetId("w-empty")
        }
        EngagementBackend.await { error != null }
        assertEquals(-1, error)
    }

    /**
     * The box's button and link and the wall's button must reach onBoxEntered, onBoxClicked and
     * onWallMessage, in that order.
     */
    @Test
    fun boxAndWallForwardTheirClicks() {
        EngagementBackend.init(activity, server, trackingAllowed = true)
        val clicks = mutableListOf<String>()
        var box: MelronoTriggerBox? = null
        var wallView: MelronoTriggerBoxWall? = null
        TriggerManager.getInstance(activity).showTrigger("box-home", "home", "", "abierto", object : MelronoBoxListener {
            override fun onBoxStatus(status: Int) {}
            override fun onBoxTriggered(type: String, subtype: String, message: String) {}
            override fun onBoxEntered(type: String, subtype: String, message: String) { clicks += "entered $subtype $message" }
            override fun onBoxExited(type: String, subtype: String, message: String) {}
            override fun onBoxClosed(type: String, subtype: String, message: String) {}
            override fun onBoxClicked(type: String, subtype: String, message: String) { clicks += "clicked $subtype $message" }
            override fun onBoxViewed(type: String, subtype: String, message: String) {}
            override fun onBoxDismissed(type: String, subtype: String, message: String) {}
            override fun onBoxAction(trigger: MelronoTriggerBox, group: String, value: Boolean) { box = trigger }
        })
        TriggerManager.getInstance(activity).showTriggerWall("wall-article", "article", "", "abierto", object : MelronoWallListener {
            override fun onWallStatus(status: Int) {}
            override fun onWallMessage(message: String) { clicks += "wall $message" }
            override fun onWallTriggered(wall: MelronoTriggerBoxWall, container: String, modal: Boolean, visualize: Boolean) {
                wallView = wall
            }
        })
        // Both views are delivered asynchronously, so no click happens until both callbacks have
        // handed over their view.
        EngagementBackend.await { box != null && wallView != null }
        box!!.findViewById<Button>(R.id.box_button).performClick()
        box!!.findViewById<TextView>(R.id.box_link).performClick()
        wallView!!.findViewById<Button>(R.id.wall_button).performClick()
        // Each string carries the subtype and message that the callback received, which tells the
        // three clicks apart.
        assertEquals(listOf("entered Registro b1", "clicked Login b1", "wall wall1"), clicks)
    }
}
