/*
 * Runs the app's cover screen under Robolectric against a local HTTP server that serves the files
 * in stubs/content on port 8089. The tests check the drawer, the home and section lists,
 * pull-to-refresh, a kept list's refresh timeout, topic notification toggles and the error shown
 * when the server is down. Each test opens CoverActivity and then calls settle from
 * ProgramAScreens, so that the main looper, the host's services and jobs, and AsyncTask work all
 * finish before anything is asserted. setUp starts the server, and tearDown closes the cover
 * before it stops the server.
 */
package com.ixvaza.veinte_minutos;

import static com.ixvaza.veinte_minutos.ProgramAScreens.findText;
import static com.ixvaza.veinte_minutos.ProgramAScreens.settle;
import static com.ixvaza.veinte_minutos.ProgramAScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvaza.veinte_minutos.activity.CoverActivity;
import com.ixvaza.veinte_minutos.adapter.content.ContentCollectionAdapter;
import com.ixvaza.veinte_minutos.adapter.content.item.ContentItemType;
import com.ixvaza.veinte_minutos.core.ContentCollection;
import com.ixvaza.veinte_minutos.core.ContentCollectionType;
import com.ixvaza.veinte_minutos.fragment.ContentCollectionFragment;

import host.HostJobScheduler;
import host.Start;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;

import standin.StandInServer;

/**
 * Program A's start and list jobs (SCOPE A1-A3) through the app's own classes, against the
 * stand-in server serving stubs/content.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostJobScheduler.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProgramAJobsTest {

    /**
     * Started in setUp and stopped in tearDown; withoutTheServerTheListShowsItsError stops it
     * before the cover opens.
     */
    private StandInServer mServer;
    /**
     * Null until a test opens the cover; tearDown only closes it when set, and reopenCover
     * replaces it with a new controller.
     */
    private ActivityController<CoverActivity> mCover;

    @Before
    public void setUp() throws Exception {
        // Frames come only as the clock is advanced, so the progress view's endless spinner
        // cannot keep an idle looper busy.
        ShadowChoreographer.setPaused(true);
        // Runs before the server starts and before any activity is built.
        Start.installProviders();
        // The app's API URL names port 8089; wait while another run on this machine holds it.
        for (int tries = 0; mServer == null; tries++) {
            try {
                // A failed start comes back as IllegalStateException, and the loop treats that as
                // the port still being held.
                mServer = StandInServer.start(new File("stubs/content"), 8089);
            } catch (IllegalStateException e) {
                if (tries == 120) {
                    throw e;
                }
                Thread.sleep(1000);
            }
        }
    }

    @After
    public void tearDown() {
        // The event bus outlives the test: the cover and its fragments leave it as they close.
        if (mCover != null) {
            // Follows the activity lifecycle order: pause, then stop, then destroy.
            mCover.pause().stop().destroy();
        }
        mServer.stop();
    }



    /**
     * Takes whatever fragment content_frame holds now, so it must be called again after a drawer
     * click or a refresh has replaced it; the assertion gives a clear failure when no fragment is
     * there.
     */
    private static RecyclerView contentList(CoverActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertNotNull(fragment);
        return fragment.getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void a1_coverShowsDrawerSectionsAndHomeList() throws Exception {
        CoverActivity activity = startCover();

        // texts collects the non-empty texts under the drawer in view order, so the check needs
        // only the titles and not the rows' layout.
        List<String> drawer = texts(activity.findViewById(R.id.navigation_menu_content_frame), new ArrayList<>());
        assertTrue(drawer.toString(), drawer.contains("Portada"));
        assertTrue(drawer.toString(), drawer.contains("Noticias"));

        RecyclerView list = contentList(activity);
        ContentCollectionAdapter adapter = (ContentCollectionAdapter) list.getAdapter();
        // The home list is the collection with id "1" in the served files.
        assertEquals("1", adapter.getCollection().getId());
        List<String> rows = texts(list, new ArrayList<>());
        assertTrue(rows.toString(), rows.contains("El Gobierno aprueba el plan de vivienda"));
    }

    /** Clicks the drawer row whose text is the given title (a group header or a child row). */
    private static void clickDrawerRow(CoverActivity activity, String title) {
        // findText returns the TextView itself; the click listener may sit on one of its parents,
        // so the loop climbs until it reaches a view that has one.
        View row = findText(activity.findViewById(R.id.navigation_menu_content_frame), title);
        assertNotNull(title, row);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    private CoverActivity startCover() throws Exception {
        // setup() carries the activity through create, start, resume and visible; settle then lets
        // the first list download finish.
        mCover = Robolectric.buildActivity(CoverActivity.class).setup();
        settle();
        return mCover.get();
    }

    @Test
    public void a2_sectionFromDrawerWithAdSlotsAndPullToRefresh() throws Exception {
        CoverActivity activity = startCover();

        // The click starts the section's download, and settle lets it arrive and the list replace
        // the home one.
        clickDrawerRow(activity, "Nacional");
        settle();

        RecyclerView list = contentList(activity);
        ContentCollectionAdapter adapter = (ContentCollectionAdapter) list.getAdapter();
        assertEquals("2", adapter.getCollection().getId());
        assertEquals(ContentCollectionType.SECTION, adapter.getCollection().getType());
        // The list opens and closes with its banner slots.
        assertEquals(ContentItemType.DFP_ADVERTISING.ordinal(), adapter.getItemViewType(0));
        // The last row is at getItemCount() - 1.
        assertEquals(ContentItemType.DFP_ADVERTISING.ordinal(), adapter.getItemViewType(adapter.getItemCount() - 1));

        SwipeRefreshLayout swipe = ((View) list.getParent()).findViewById(R.id.swipe_refresh_content);
        // SwipeRefreshLayout offers no public call that fires its listener, so reflection reads
        // the private mListener field and calls onRefresh directly, as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The gesture was skipped, so the indicator showing here must have been turned on by the
        // app's own listener.
        assertTrue(swipe.isRefreshing());
        settle();
        // After settle the download has ended, the indicator is off, and the list is still the
        // section with id "2".
        assertFalse(swipe.isRefreshing());
        assertEquals("2", ((ContentCollectionAdapter) contentList(activity).getAdapter()).getCollection().getId());
    }

    @Test
    public void a2_aListOpenedReadyIsDownloadedAgainOnPullToRefresh() throws Exception {
        // A collection link opens the cover with its collection ready, without type and id.
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        // Downloaded before the cover exists and handed over through CoverActivity.from, so the
        // cover opens with this collection already loaded.
        ContentCollection ready = app.getContentCollectionManager().downloadContentCollection("2", ContentCollectionType.SECTION);
        mCover = Robolectric.buildActivity(CoverActivity.class, CoverActivity.from(app, ready)).setup();
        settle();
        RecyclerView list = contentList(mCover.get());
        ContentCollection shown = ((ContentCollectionAdapter) list.getAdapter()).getCollection();

        SwipeRefreshLayout swipe = ((View) list.getParent()).findViewById(R.id.swipe_refresh_content);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        settle();
        assertFalse(swipe.isRefreshing());
        ContentCollection refreshed = ((ContentCollectionAdapter) contentList(mCover.get()).getAdapter()).getCollection();
        // The refresh must replace the collection the cover opened with by a new download, not
        // show the same object again.
        assertNotSame(shown, refreshed);
        assertEquals("2", refreshed.getId());
    }

    @Test
    public void a3_topicNotificationsToggleReachesServer() throws Exception {
        // The device registered for push earlier: its token is stored.
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        // The server keeps the configuration under this id, and the test reads it back under the
        // same id.
        app.getSettingsManager().setFcmId("device-1");
        CoverActivity activity = startCover();

        clickDrawerRow(activity, "Clima");
        settle();
        assertEquals(ContentCollectionType.TOPIC,
                ((ContentCollectionAdapter) contentList(activity).getAdapter()).getCollection().getType());

        // Robolectric returns false when the menu item is not handled, so the assertion also
        // proves the toggle exists on the topic screen.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.notification_item));
        settle();

        // Both the local subscription list and the configuration stored on the server must now
        // hold the topic's id.
        assertTrue(app.getSubscriptionsManager().isSubscriptionById("40"));
        String stored = read(mServer.url() + "api/configuration/get/device-1/");
        // The check looks for the id in quotes, which matches it as a JSON string and not as part
        // of a longer number.
        assertTrue(stored, stored.contains("\"40\""));
    }

    /** Closes the cover keeping its state, and opens it again from that state. */
    private void reopenCover() {
        // The state is saved before destroy and then passed to setup, as when the system recreates
        // the activity.
        Bundle state = new Bundle();
        mCover.saveInstanceState(state).pause().stop().destroy();
        mCover = Robolectric.buildActivity(CoverActivity.class).setup(state);
    }

    @Test
    public void aKeptListIsDownloadedAgainOnlyOnceOlderThanTheRefreshTimeout() throws Exception {
        startCover();

        // A fresh copy is shown again without a download.
        reopenCover();
        // false means there were no services or jobs to run, so reopening a fresh list started no
        // download.
        assertFalse(Start.runServicesAndJobs(RuntimeEnvironment.getApplication()));

        int timeout = mCover.get().getResources().getInteger(R.integer.content_collection_refresh_timeout_millis);
        // The list on screen was downloaded longer ago than the timeout.
        Fragment list = mCover.get().getSupportFragmentManager().findFragmentById(R.id.content_frame);
        Field downloaded = ContentCollectionFragment.class.getDeclaredField("mLoadedCollectionTimestamp");
        downloaded.setAccessible(true);
        // The timestamp is pushed back by one more millisecond than the timeout; for example, with
        // a timeout of 60000 and a timestamp of 1000000 it becomes 939999. This has to happen
        // before reopenCover so that the saved state carries the older time.
        downloaded.setLong(list, downloaded.getLong(list) - timeout - 1);
        reopenCover();
        // This time reopening must leave work to run, the new download, and after settle the list
        // is still the home one.
        assertTrue(Start.runServicesAndJobs(RuntimeEnvironment.getApplication()));
        settle();
        assertEquals("1", ((ContentCollectionAdapter) contentList(mCover.get()).getAdapter()).getCollection().getId());
    }

    @Test
    public void aSecondToggleUnsubscribesTheTopic() throws Exception {
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        // A separate id keeps this test's stored configuration apart from device-1's.
        app.getSettingsManager().setFcmId("device-2");
        CoverActivity activity = startCover();
        clickDrawerRow(activity, "Clima");
        settle();

        // The first toggle subscribes; settle lets its request finish before the second toggle
        // unsubscribes.
        shadowOf(activity).clickMenuItem(R.id.notification_item);
        settle();
        shadowOf(activity).clickMenuItem(R.id.notification_item);
        settle();

        // After two toggles the topic is gone both locally and on the server.
        assertFalse(app.getSubscriptionsManager().isSubscriptionById("40"));
        String stored = read(mServer.url() + "api/configuration/get/device-2/");
        assertFalse(stored, stored.contains("\"40\""));
    }

    @Test
    public void withoutTheServerTheListShowsItsError() throws Exception {
        // With the server stopped before the cover opens, the first download fails.
        mServer.stop();
        CoverActivity activity = startCover();

        // The error text must show inside content_frame, where the list would have been.
        List<String> shown = texts(activity.findViewById(R.id.content_frame), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.error_loading_contents)));
    }

    /** What the server answers to the app's request for a device's configuration (a POST). */
    private static String read(String url) throws Exception {
        // setDoOutput plus closing the stream sends the POST with an empty body; getInputStream
        // then reads the reply as UTF-8 and throws an IOException on an error status.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.getOutputStream().close();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
