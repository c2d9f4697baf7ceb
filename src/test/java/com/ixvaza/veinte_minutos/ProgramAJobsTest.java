package com.ixvaza.veinte_minutos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.veinte_minutos.activity.CoverActivity;
import com.ixvaza.veinte_minutos.adapter.content.ContentCollectionAdapter;

import host.HostJobScheduler;
import host.Start;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        // Frames come only as the clock is advanced, so the progress view's endless spinner
        // cannot keep an idle looper busy.
        ShadowChoreographer.setPaused(true);
        Start.installProviders();
        mServer = StandInServer.start(new File("stubs/content"), 8089);
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /** Lets the looper, the services and the enqueued work run until nothing more happens. */
    private static void settle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int quiet = 0; quiet < 5; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            quiet = Start.runServicesAndJobs(app) ? 0 : quiet + 1;
            Thread.sleep(20);
        }
    }

    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static RecyclerView contentList(CoverActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertNotNull(fragment);
        return fragment.getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void a1_coverShowsDrawerSectionsAndHomeList() throws Exception {
        CoverActivity activity = Robolectric.buildActivity(CoverActivity.class).setup().get();
        settle();

        List<String> drawer = texts(activity.findViewById(R.id.navigation_menu_content_frame), new ArrayList<>());
        assertTrue(drawer.toString(), drawer.contains("Portada"));
        assertTrue(drawer.toString(), drawer.contains("Noticias"));

        RecyclerView list = contentList(activity);
        ContentCollectionAdapter adapter = (ContentCollectionAdapter) list.getAdapter();
        assertEquals("1", adapter.getCollection().getId());
        List<String> rows = texts(list, new ArrayList<>());
        assertTrue(rows.toString(), rows.contains("El Gobierno aprueba el plan de vivienda"));
    }
}
