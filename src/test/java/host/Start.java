package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.app.job.JobInfo;
import android.content.ContentProvider;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * The start (GUIDE item 2): with the stand-in server on the content folder (-Dcontent, else
 * stubs/content) launches the app's launcher activity, lets the looper run, plays the system's part
 * for the services and jobs the app starts and follows the activities it starts, then prints the
 * texts on screen and saves a PNG of the window (target/start-NAME.png).
 */
public final class Start {

    private static final int PORT = 8089;
    private static final long SETTLE_MILLIS = 3000;
    private static final long LIMIT_MILLIS = 60000;

    private static StandInServer server;

    private Start() {
    }

    static void run(String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new IllegalStateException("The manifest declares no launcher activity");
        }
        run(name, launch);
    }

    static void run(String name, Intent launch) throws Exception {
        // Frames come only as the clock is advanced, so an endless animation (a spinner) cannot
        // keep an idle looper busy.
        ShadowChoreographer.setPaused(true);
        installProviders();
        boolean ownServer = server == null;
        if (ownServer) {
            startServer();
        }
        try {
            Application app = RuntimeEnvironment.getApplication();
            Activity activity = launch(launch);
            long start = System.currentTimeMillis();
            long quietSince = start;
            while (System.currentTimeMillis() - start < LIMIT_MILLIS
                    && System.currentTimeMillis() - quietSince < SETTLE_MILLIS) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                boolean busy = runServicesAndJobs(app);
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null) {
                    Activity started = follow(next);
                    if (started != null) {
                        activity = started;
                    }
                    busy = true;
                }
                if (busy) {
                    quietSince = System.currentTimeMillis();
                }
                Thread.sleep(50);
            }
            shadowOf(Looper.getMainLooper()).idle();
            save(activity, new File("target/start-" + name + ".png"));
            print(activity);
            for (String request : server.requests()) {
                System.out.println("[request] " + request);
            }
        } finally {
            if (ownServer) {
                stopServer();
            }
        }
    }

    /**
     * Starts the stand-in server on the content folder. The entry classes start it before the
     * Application is created ({@code @BeforeClass}), since the apps call their backends from
     * Application.onCreate. The apps' settings name port 8089: while another run holds it, this
     * waits (5 minutes at most).
     */
    static void startServer() throws InterruptedException {
        File content = new File(System.getProperty("content", "stubs/content"));
        for (int attempt = 0; server == null; attempt++) {
            try {
                server = StandInServer.start(content, PORT);
            } catch (IllegalStateException busy) {
                if (attempt == 150) {
                    throw busy;
                }
                if (attempt == 0) {
                    System.out.println("[start] port " + PORT + " is busy; waiting for it");
                }
                Thread.sleep(2000);
            }
        }
        System.out.println("[start] stand-in server " + server.url() + " on " + content.getAbsolutePath());
    }

    static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Creates the content providers that the manifest declares, as the system does before the
     * app runs; Robolectric leaves them out (its issue 8461). Picasso, for one, gets its context
     * from its provider.
     */
    public static void installProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (int i = 0; info.providers != null && i < info.providers.length; i++) {
            ProviderInfo provider = info.providers[i];
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("[start] activity " + type.getName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** The app's own activities are started; an intent for another app is only reported. */
    private static Activity follow(Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() == null) {
            intent.setComponent(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        }
        if (intent.getComponent() == null) {
            System.out.println("[start] intent for another app: " + intent);
            return null;
        }
        try {
            return launch(intent);
        } catch (ClassNotFoundException e) {
            System.out.println("[start] the app starts an activity that the build lacks: " + e.getMessage());
            return null;
        }
    }

    /** Runs the services started and the work enqueued since the last round; true if any. */
    public static boolean runServicesAndJobs(Application app) throws Exception {
        boolean ran = false;
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ran = true) {
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            System.out.println("[start] service " + type.getName());
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        }
        List<Object[]> work;
        synchronized (HostJobScheduler.enqueued) {
            work = new ArrayList<>(HostJobScheduler.enqueued);
            HostJobScheduler.enqueued.clear();
        }
        for (Object[] job : work) {
            ran = true;
            String service = ((JobInfo) job[0]).getService().getClassName();
            Intent intent = ((JobWorkItem) job[1]).getIntent();
            System.out.println("[start] job " + service + " " + intent);
            Service instance = Robolectric.buildService(Class.forName(service).asSubclass(Service.class), intent).create().get();
            Method onHandleWork = findMethod(instance.getClass(), "onHandleWork");
            onHandleWork.setAccessible(true);
            // JobIntentService does its work on a background thread.
            Thread worker = new Thread(() -> {
                try {
                    onHandleWork.invoke(instance, intent);
                } catch (ReflectiveOperationException e) {
                    e.getCause().printStackTrace();
                }
            }, "job-" + service);
            worker.start();
            while (worker.isAlive()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                worker.join(20);
            }
            instance.onDestroy();
        }
        return ran;
    }

    private static Method findMethod(Class<?> type, String name) throws NoSuchMethodException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == 1) {
                    return method;
                }
            }
        }
        throw new NoSuchMethodException(type.getName() + "." + name);
    }

    private static void print(Activity activity) {
        System.out.println("[screen] " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        printMenu(shadowOf(activity).getOptionsMenu(), 0, "");
        printTexts(activity.getWindow().getDecorView(), 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[dialog]");
            printTexts(dialog.getWindow().getDecorView(), 1);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** A toolbar and its menu view share one menu: it is printed once. */
    private static final Set<Menu> printedMenus = Collections.newSetFromMap(new IdentityHashMap<>());

    /**
     * Texts outside the window (a page beside the current one) or under an invisible view (a
     * closed drawer) are marked.
     */
    private static void printTexts(View view, int depth) {
        if (view.getVisibility() == View.GONE) {
            return;
        }
        String where = !view.isShown() ? "(hidden) " : view.getGlobalVisibleRect(new Rect()) ? "" : "(off-screen) ";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[text] " + "  ".repeat(depth) + where + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        try {
            // Toolbars, navigation and bottom navigation views hold their rows as a menu.
            Method getMenu = view.getClass().getMethod("getMenu");
            if (Menu.class.isAssignableFrom(getMenu.getReturnType())) {
                Menu menu = (Menu) getMenu.invoke(view);
                if (printedMenus.add(menu)) {
                    printMenu(menu, depth, where);
                }
            }
        } catch (ReflectiveOperationException e) {
            // no menu
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), depth + 1);
            }
        }
    }

    private static void printMenu(Menu menu, int depth, String where) {
        for (int i = 0; menu != null && i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                System.out.println("[menu] " + "  ".repeat(depth) + where + item.getTitle());
                if (item.hasSubMenu()) {
                    printMenu(item.getSubMenu(), depth + 1, where);
                }
            }
        }
    }

    private static void save(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] window saved to " + file.getAbsolutePath());
    }
}
