package com.ixvaza.veinte_minutos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvaza.veinte_minutos.activity.ContentCommentsActivity;
import com.ixvaza.veinte_minutos.core.Article;
import com.ixvaza.veinte_minutos.core.User;
import com.ixvaza.veinte_minutos.core.business.UserManager;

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
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * Program A's comment, account, settings, notification, web page, deep link and push jobs (SCOPE
 * A10-A16) through the app's own classes, against the stand-in server serving stubs/content.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostJobScheduler.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProgramAAccountJobsTest {

    private StandInServer mServer;

    @Before
    public void setUp() {
        mServer = StandInServer.start(new File("stubs/content"), 8089);
        // The spinners animate without end: frames run only as settle() moves the clock.
        ShadowChoreographer.setPaused(true);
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

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static CustomApplication app() {
        return (CustomApplication) RuntimeEnvironment.getApplication();
    }

    private static Article article101() {
        Article article = new Article();
        article.setId("101");
        return article;
    }

    @Test
    public void a10_commentsListAndPostAsSignedInUser() throws Exception {
        UserManager users = app().getUserManager();
        users.saveLoggedUser(users.login("lector", "lector123"));

        ContentCommentsActivity activity = Robolectric.buildActivity(ContentCommentsActivity.class,
                ContentCommentsActivity.from(app(), article101())).setup().get();
        settle();
        List<String> rows = texts(activity.findViewById(R.id.recycler_view), new ArrayList<>());
        assertTrue(rows.toString(), rows.contains("Ya era hora."));

        activity.findViewById(R.id.fab_write_comment).performClick();
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText("Buena noticia.");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        activity.onRefresh();
        settle();
        rows = texts(activity.findViewById(R.id.recycler_view), new ArrayList<>());
        assertTrue(rows.toString(), rows.contains("Buena noticia."));
    }
}
