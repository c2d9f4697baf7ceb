/*
 * Drives the news app's comment, account, settings, notification-settings, web page, deep link and
 * push screens through its own activities, services and managers. A StandInServer on port 8089
 * serves the stubs/content directory. setUp also pauses Choreographer frames and resets the event
 * bus. The looper runs in PAUSED mode, so after every click or start the tests call settle()
 * before they look at views, dialogs or started intents. Helpers sign in a fixed reader, find
 * views by type, press a dialog's positive button, and drain or read the intents the app started.
 * Results are checked on screen and again through the app's managers.
 */
package com.ixvaza.veinte_minutos;

import static com.ixvaza.veinte_minutos.ProgramAScreens.settle;
import static com.ixvaza.veinte_minutos.ProgramAScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvaza.veinte_minutos.activity.ContentCommentsActivity;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.net.Uri;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.ixvaza.veinte_minutos.activity.CoverActivity;
import com.ixvaza.veinte_minutos.activity.DeepLinkActivity;
import com.ixvaza.veinte_minutos.activity.FontSizeSettingsActivity;
import com.ixvaza.veinte_minutos.activity.LoginActivity;
import com.ixvaza.veinte_minutos.activity.NotificationsSettingsActivity;
import com.ixvaza.veinte_minutos.activity.RememberCredentialsActivity;
import com.ixvaza.veinte_minutos.activity.WebViewActivity;
import com.ixvaza.veinte_minutos.async.SaveAppConfigurationTask;
import com.ixvaza.veinte_minutos.bus.EventBus;
import com.ixvaza.veinte_minutos.core.AppConfiguration;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.CommentCollection;
import com.ixvaza.veinte_minutos.core.Topic;
import com.ixvaza.veinte_minutos.fragment.ContentDetailFragment;
import com.ixvaza.veinte_minutos.fragment.SettingsFragment;
import com.ixvaza.veinte_minutos.service.HMSPushService;
import com.ixvaza.veinte_minutos.service.MyFcmListenerService;
import com.ixvaza.veinte_minutos.view.SubscriptionItemView;
import com.ixvaza.veinte_minutos.core.Article;
import com.ixvaza.veinte_minutos.core.User;
import com.ixvaza.veinte_minutos.core.business.UserManager;

import host.HostJobScheduler;
import host.Start;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Program A's comment, account, settings, notification, web page, deep link and push jobs (SCOPE
 * A10-A16) through the app's own classes, against the stand-in server serving stubs/content.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostJobScheduler.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProgramAAccountJobsTest {

    /**
     * The failure test below stops this server and assigns a restarted one, so tearDown stops
     * whichever instance is current.
     */
    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        Start.installProviders();
        // The failure test restarts the server on this same port and directory, so requests still
        // find it.
        mServer = StandInServer.start(new File("stubs/content"), 8089);
        // The spinners animate without end: frames run only as settle() moves the clock.
        ShadowChoreographer.setPaused(true);
        // Screens of earlier tests stay subscribed to the process-wide bus; each test gets a new one.
        Field bus = EventBus.class.getDeclaredField("mInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @After
    public void tearDown() {
        mServer.stop();
    }



    /**
     * Depth-first search that returns the view itself when it has the type. Otherwise it returns
     * the first match among the view's children in child order, or null when the tree holds none.
     */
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

    /**
     * Every test reaches the app's managers through this cast, which needs the Robolectric
     * application to be the app's CustomApplication.
     */
    private static CustomApplication app() {
        return (CustomApplication) RuntimeEnvironment.getApplication();
    }


    /**
     * Presses the positive button of the dialog shown last. The AndroidX and framework AlertDialog
     * classes are unrelated, so each needs its own cast, and any other dialog type throws
     * ClassCastException.
     */
    private static void clickPositive() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    /**
     * Pops the next intent the application started, or returns null when none is left; each call
     * consumes one.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static CoverActivity cover() throws Exception {
        CoverActivity activity = Robolectric.buildActivity(CoverActivity.class).setup().get();
        settle();
        // Each call removes one intent, and the loop ends when the queue is empty. The next
        // nextStarted() therefore sees only intents started after this point.
        while (nextStarted() != null) {
            // the cover's own start-up intents are not the ones these tests look at
        }
        return activity;
    }

    /**
     * Logs in the fixed reader lector and stores it as the logged-in user, which the comment
     * screens and getLoggedUser() then see. The returned user supplies the session token and id
     * for postComment.
     */
    private static User signIn() throws Exception {
        UserManager users = app().getUserManager();
        User user = users.login("lector", "lector123");
        users.saveLoggedUser(user);
        return user;
    }

    /** Scrolls to the comments list's footer, which follows the first page's five, and taps it. */
    private static void tapTheFooter(RecyclerView list) throws Exception {
        // Scrolling first makes the recycler bind the footer; without it findViewById finds no
        // load-more text.
        list.scrollToPosition(5);
        settle();
        ((View) list.findViewById(R.id.load_more_comments_text).getParent().getParent()).performClick();
        settle();
    }

    /**
     * This bare article with id 101 is the one every comment test reads and writes.
     */
    private static Article article101() {
        Article article = new Article();
        article.setId("101");
        return article;
    }

    @Test
    public void a10_commentsListAndPostAsSignedInUser() throws Exception {
        signIn();

        ContentCommentsActivity activity = Robolectric.buildActivity(ContentCommentsActivity.class,
                ContentCommentsActivity.from(app(), article101())).setup().get();
        settle();
        // Dates are shown in long Spanish form, so the check looks for diciembre de 2026 inside a
        // row rather than for a whole row.
        List<String> rows = texts(activity.findViewById(R.id.recycler_view), new ArrayList<>());
        assertTrue(rows.toString(), rows.contains("Ya era hora."));
        assertTrue(rows.toString(), rows.stream().anyMatch(row -> row.contains("diciembre de 2026")));

        // The write button opens a dialog with a single text field, and its positive button posts
        // that text as the signed-in reader.
        activity.findViewById(R.id.fab_write_comment).performClick();
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText("Buena noticia.");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        // A refresh reloads the list before the test looks for the posted text.
        activity.onRefresh();
        settle();
        rows = texts(activity.findViewById(R.id.recycler_view), new ArrayList<>());
        assertTrue(rows.toString(), rows.contains("Buena noticia."));
    }

    @Test
    public void a10_replyStartsWithTheAuthorAndComesFirst() throws Exception {
        signIn();
        ContentCommentsActivity activity = Robolectric.buildActivity(ContentCommentsActivity.class,
                ContentCommentsActivity.from(app(), article101())).setup().get();
        settle();
        // Tapping the reply name opens the write dialog already holding @lectora, the author of
        // the comment being replied to.
        activity.findViewById(R.id.reply_user_text).performClick();
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText body = find(dialog.getWindow().getDecorView(), EditText.class);
        assertEquals("@lectora", body.getText().toString());
        body.append(" gracias");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        // The reply is read back through the manager. Page 0 is newest first, so the reply is its
        // first comment, with the signed-in reader's author id, lector.
        CommentCollection first = app().getCommentsManager().downloadCommentsPageAsync(article101(), 0);
        assertEquals("@lectora gracias", first.getCommentsAsList().get(0).getBodyHtml());
        assertEquals("lector", first.getCommentsAsList().get(0).getAuthorId());
    }

    @Test
    public void commentPagesHoldFiveNewestFirstAndTheFooterLoadsTheNext() throws Exception {
        User user = signIn();
        // Three posts added to the served comments make six. At five a page, six gives 2 pages and
        // a full first page of 5.
        for (int i = 1; i <= 3; i++) {
            assertTrue(app().getCommentsManager().postComment(user.getSessionToken(), article101(),
                    user.getId(), "article", "Comentario " + i, "101"));
        }
        CommentCollection first = app().getCommentsManager().downloadCommentsPageAsync(article101(), 0);
        assertEquals(2, first.getTotalPages());
        assertEquals(5, first.size());

        ContentCommentsActivity activity = Robolectric.buildActivity(ContentCommentsActivity.class,
                ContentCommentsActivity.from(app(), article101())).setup().get();
        settle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        tapTheFooter(list);
        // Position 5 is now the first row of the second page, which holds a comment that the first
        // page does not.
        list.scrollToPosition(5);
        settle();
        List<String> rows = texts(list, new ArrayList<>());
        assertTrue(rows.toString(), rows.contains("Llega tarde para muchos."));
    }

    @Test
    public void aCommentPostedAfterTheSecondPageLoadedIsReportedSent() throws Exception {
        User user = signIn();
        for (int i = 1; i <= 3; i++) {
            app().getCommentsManager().postComment(user.getSessionToken(), article101(),
                    user.getId(), "article", "Comentario " + i, "101");
        }
        ContentCommentsActivity activity = Robolectric.buildActivity(ContentCommentsActivity.class,
                ContentCommentsActivity.from(app(), article101())).setup().get();
        settle();
        // The second page is loaded first, so the post below happens with both pages on screen.
        // The screen must still show the comment_sent message.
        tapTheFooter(activity.findViewById(R.id.recycler_view));

        activity.findViewById(R.id.fab_write_comment).performClick();
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText("Buena noticia.");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(texts(activity.getWindow().getDecorView(), new ArrayList<>())
                .contains(activity.getString(R.string.comment_sent)));
    }

    @Test
    public void aCommentPageThatFailedIsAskedAgainByTheFooter() throws Exception {
        User user = signIn();
        for (int i = 1; i <= 3; i++) {
            app().getCommentsManager().postComment(user.getSessionToken(), article101(),
                    user.getId(), "article", "Comentario " + i, "101");
        }
        ContentCommentsActivity activity = Robolectric.buildActivity(ContentCommentsActivity.class,
                ContentCommentsActivity.from(app(), article101())).setup().get();
        settle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // With the server down, the first footer tap fails, and the loop taps again once the
        // server is back.
        mServer.stop();
        for (int attempt = 0; attempt < 2; attempt++) {
            tapTheFooter(list);
            if (attempt == 0) {
                // The server is back with the same six comments, so the second page exists again.
                mServer = StandInServer.start(new File("stubs/content"), 8089);
                // Sign-in and the three posts are repeated against the new server. Without those
                // posts the second page the footer asks for again would not exist.
                user = signIn();
                for (int i = 1; i <= 3; i++) {
                    app().getCommentsManager().postComment(user.getSessionToken(), article101(),
                            user.getId(), "article", "Comentario " + i, "101");
                }
            }
        }
        list.scrollToPosition(5);
        settle();
        List<String> rows = texts(list, new ArrayList<>());
        assertTrue(rows.toString(), rows.contains("Llega tarde para muchos."));
    }

    @Test
    public void expiredSessionSignsOutAndOffersTheAnonymousDialog() throws Exception {
        User user = signIn();
        // Saved with a session token the server rejects. The next write attempt must sign the
        // reader out and open the anonymous comment dialog instead.
        user.setSessionToken("caducada");
        app().getUserManager().saveLoggedUser(user);
        ContentCommentsActivity activity = Robolectric.buildActivity(ContentCommentsActivity.class,
                ContentCommentsActivity.from(app(), article101())).setup().get();
        settle();

        activity.findViewById(R.id.fab_write_comment).performClick();
        settle();
        assertNull(app().getLoggedUser());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("anonymous_comment_dialog"));
    }

    @Test
    public void a11_loginIsDisabledRememberAndLogout() throws Exception {
        // Login is switched off: the activity finishes at once and says so in a toast.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(login.isFinishing());
        assertEquals("Inicio de sesión deshabilitado", ShadowToast.getTextOfLatestToast());

        RememberCredentialsActivity remember = Robolectric.buildActivity(RememberCredentialsActivity.class,
                RememberCredentialsActivity.from(app(), "lector@example.com")).setup().get();
        // Asking to remember the password finishes the screen once the request has run.
        remember.findViewById(R.id.remember_password_button).performClick();
        settle();
        assertTrue(remember.isFinishing());

        signIn();
        CoverActivity cover = cover();
        // Logout asks for confirmation first, and the positive button then clears the stored user.
        cover.findViewById(R.id.logoutButton).performClick();
        settle();
        clickPositive();
        settle();
        assertNull(app().getLoggedUser());
    }

    @Test
    public void a12_settingsNightModeFontSizeAndFixedRows() throws Exception {
        CoverActivity cover = cover();
        // The settings row swaps a SettingsFragment into the cover's content_frame.
        cover.findViewById(R.id.settings_section).performClick();
        settle();
        Fragment settings = cover.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(String.valueOf(settings), settings instanceof SettingsFragment);

        // Night mode stores the dark theme and starts the cover again.
        settings.getView().findViewById(R.id.night_mode_option).performClick();
        settle();
        assertEquals(AppTheme.DARK, app().getUserPreferences().getAppTheme(app().getSettingsManager()));
        assertEquals(CoverActivity.class.getName(), nextStarted().getComponent().getClassName());

        assertEquals("1.0 (1)", ((TextView) settings.getView().findViewById(R.id.version_number_tv)).getText().toString());
        // Register starts an intent for its URL. No activity resolves it here, so the test checks
        // only the intent.
        settings.getView().findViewById(R.id.register_option).performClick();
        Intent register = nextStarted();
        assertEquals(getString(R.string.register_url), register.getDataString());
        assertNull(app().getPackageManager().resolveActivity(register, 0));

        cover.findViewById(R.id.contact_section).performClick();
        // Contact starts a chooser whose wrapped EXTRA_INTENT is the mailto intent.
        Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:" + getString(R.string.contact_email), mail.getDataString());

        String printed = getString(R.string.printed_edition_package_name);
        ComponentName main = new ComponentName(printed, printed + ".Main");
        // The printed-edition app must look installed, with a launcher activity, before its row is
        // tapped. The tap then starts that package.
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(main, launcher);
        cover.findViewById(R.id.printed_section).performClick();
        assertEquals(printed, nextStarted().getComponent().getPackageName());

        FontSizeSettingsActivity font = Robolectric.buildActivity(FontSizeSettingsActivity.class).setup().get();
        // Tapping the third row checks its radio button and stores FONT_SIZE_3.
        font.findViewById(R.id.linlay_rb3).performClick();
        settle();
        assertTrue(((android.widget.RadioButton) font.findViewById(R.id.fontsize_rb3)).isChecked());
        assertEquals("FONT_SIZE_3", app().getSettingsManager().getFontSize());
    }

    @Test
    public void a13_notificationSettingsShowSwitchesAndDeleteATopic() throws Exception {
        // The device id and a configuration with one topic, Clima, are stored on the server before
        // the screen opens, so the list starts with that single row.
        app().getSettingsManager().setFcmId("device-1");
        AppConfiguration config = new AppConfiguration();
        config.setNotificationsEnabled(true);
        config.setBreakingNewsEnabled(true);
        Topic topic = new Topic();
        topic.setId("40");
        topic.setTitle("Clima");
        config.add(topic);
        assertNotNull(app().getConfigurationManager().sendConfigurationToServer("device-1", config));

        NotificationsSettingsActivity activity = Robolectric.buildActivity(NotificationsSettingsActivity.class).setup().get();
        settle();
        List<String> rows = texts(activity.findViewById(R.id.subs_list), new ArrayList<>());
        assertTrue(rows.toString(), rows.contains("Clima"));

        // Deleting asks for confirmation. After the positive button, the server config for
        // device-1 has no topics and the list has no subscription row left.
        find(activity.findViewById(R.id.subs_list), SubscriptionItemView.class)
                .findViewById(R.id.delete_subscription_iv).performClick();
        settle();
        clickPositive();
        settle();
        assertTrue(app().getConfigurationManager().downloadServerConfig("device-1").getTopics().isEmpty());
        assertNull(find(activity.findViewById(R.id.subs_list), SubscriptionItemView.class));
    }

    @Test
    public void configurationKeepsWhatTheUserChangedAndTakesTheRestFromTheServer() throws Exception {
        // On the server, device-2 has notifications on and breaking news off.
        AppConfiguration server = new AppConfiguration();
        server.setNotificationsEnabled(true);
        server.setBreakingNewsEnabled(false);
        app().getConfigurationManager().sendConfigurationToServer("device-2", server);

        AppConfiguration previous = new AppConfiguration();
        previous.setNotificationsEnabled(true);
        previous.setBreakingNewsEnabled(true);
        AppConfiguration mine = new AppConfiguration();
        mine.setNotificationsEnabled(false);
        mine.setBreakingNewsEnabled(true);
        // Notifications were on before and the user turned them off, so the user's false wins.
        // Breaking news was on before and is still on in the user's copy, so it is unchanged and
        // the server's false is taken. The settings manager must follow the saved notifications
        // value.
        new SaveAppConfigurationTask(app(), "device-2", mine, false, previous).execute();
        settle();

        AppConfiguration saved = app().getConfigurationManager().downloadServerConfig("device-2");
        assertFalse(saved.isNotificationsEnabled());
        assertFalse(saved.isBreakingNewsEnabled());
        assertFalse(app().getSettingsManager().isNotificationsEnabled());
    }

    @Test
    public void a14_policyRowOpensTheWebPage() throws Exception {
        CoverActivity cover = cover();
        // The privacy row starts an intent for WebViewActivity, which the test then uses to build
        // that activity.
        cover.findViewById(R.id.privacy_politics).performClick();
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        settle();
        String loaded = shadowOf((WebView) web.findViewById(R.id.webview_view)).getLastLoadedUrl();
        // The loaded URL must begin with the policy URL; anything appended after it is not
        // checked.
        assertTrue(loaded, loaded.startsWith(getString(R.string.privacity_policy_url)));
    }

    @Test
    public void a15_deepLinksOpenTheDetailOrTheCover() throws Exception {
        // A browsable article link resolves to DeepLinkActivity through the app's intent filters
        // and opens the detail fragment for content 101.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.news-portal.example/noticia/101/"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(DeepLinkActivity.class.getName(), app().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        DeepLinkActivity detail = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        settle();
        Fragment fragment = detail.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(String.valueOf(fragment), fragment instanceof ContentDetailFragment);
        assertEquals("101", detail.getDeepLink().getContent().getId());

        // A section link has no detail to show, so the activity finishes and starts the cover
        // instead.
        DeepLinkActivity section = Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.news-portal.example/nacional/"))).setup().get();
        settle();
        assertTrue(section.isFinishing());
        assertEquals(CoverActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void deepLinkFromANotificationFavoritesSharesAndClearsIt() throws Exception {
        String url = "https://www.news-portal.example/noticia/101/";
        // A push with a url posts a notification tagged by that url with id 4000, which is how the
        // next check reads it.
        Robolectric.buildService(MyFcmListenerService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("app@fcm").addData("title", "Primera").addData("url", url)
                        .addData("contentType", "article").addData("group", "{\"id\":\"g1\"}").build());
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(manager).getNotification(url, 4000));

        // The favorite action from that notification stores article 101 as a favorite, cancels the
        // notification and empties the stored notifications of group g1.
        Robolectric.buildActivity(DeepLinkActivity.class,
                DeepLinkActivity.favoriteFromNotification(app(), url, 4000, url)).setup();
        settle();
        assertTrue(app().getFavoriteManager().isFavoriteById("101"));
        assertNull(shadowOf(manager).getNotification(url, 4000));
        assertTrue(app().getIncomingNotificationManager().getGroupNotifications("g1").isEmpty());

        // The share action starts a chooser.
        Robolectric.buildActivity(DeepLinkActivity.class,
                DeepLinkActivity.shareFromNotification(app(), url, 4000, url)).setup();
        settle();
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    }

    @Test
    public void a16_fcmAndHmsPushesShowAGroupSummaryWithActions() throws Exception {
        // Two FCM pushes and one HMS push share group g1, so together they build a single group.
        MyFcmListenerService service = Robolectric.buildService(MyFcmListenerService.class).create().get();
        String group = "{\"id\":\"g1\",\"title\":\"Última hora\",\"url\":\"https://www.news-portal.example/\"}";
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("title", "Primera")
                .addData("url", "https://www.news-portal.example/noticia/101/").addData("contentType", "article")
                .addData("group", group).build());
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("title", "Segunda")
                .addData("url", "https://www.news-portal.example/noticia/102/").addData("contentType", "article")
                .addData("group", group).build());

        Map<String, String> huawei = new HashMap<>();
        huawei.put("title", "Tercera");
        huawei.put("url", "https://www.news-portal.example/noticia/103/");
        huawei.put("contentType", "article");
        huawei.put("group", group);
        Robolectric.buildService(HMSPushService.class).create().get()
                .onMessageReceived(new com.huawei.hms.push.RemoteMessage(huawei));

        // Three item notifications plus one summary make 4. The summary is tagged with the group
        // id g1 under id 3000 and counts the 3 items. Each item keeps its url as tag under id
        // 4000, and the one checked carries two actions and belongs to group g1.
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(4, posted.size());
        Notification summary = shadowOf(manager).getNotification("g1", 3000);
        assertNotNull(summary);
        assertEquals(3, summary.number);
        Notification item = shadowOf(manager).getNotification("https://www.news-portal.example/noticia/102/", 4000);
        assertEquals(2, item.actions.length);
        assertEquals("g1", item.getGroup());
    }

    private static String getString(int id) {
        return app().getString(id);
    }
}
