/*
 * Reports a page view to Firebase App Indexing: start when the page is shown and stop when it is
 * left. Both calls take the page title and URL, and stop rebuilds the same view action from them.
 * A null title or URL makes either call do nothing, and an IllegalArgumentException is logged
 * rather than thrown.
 */
package com.ixvaza.veinte_minutos.helper;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.builders.Actions;

public class AppIndexingHelper {

    private static final String TAG = "AppIndexingHelper";

    private String mPackageName;

    /**
     * The application context's package name is read once and reused for every app URI.
     */
    public AppIndexingHelper(Context context) {
        mPackageName = context.getApplicationContext().getPackageName();
    }

    /**
     * The app URI is the package name followed by the web URI's scheme, host and path as segments;
     * any query or fragment is dropped.
     */
    private Uri getAppUri(Uri webUri) {
        return Uri.parse("android-app://" + mPackageName + "/" +
                webUri.getScheme() + "/" + webUri.getHost() + webUri.getPath());
    }

    public void start(String title, String url) {
        if (url == null || title == null) {
            return;
        }
        // An IllegalArgumentException from parsing or building the action is caught, so the call
        // returns without starting indexing.
        try {
            String message = "Starting app indexing. URL: " + url + " app url: " +
                    getAppUri(Uri.parse(url)).toString();
            Action action = Actions.newView(title, url);
            FirebaseUserActions.getInstance().start(action);
        } catch (IllegalArgumentException ex) {
            Log.e(TAG, "App indexing cannot be started", ex);
        }
    }

    public void stop(String title, String url) {
        if (url == null || title == null) {
            return;
        }
        try {
            String message = "Ending app indexing. URL: " + url + " app url: " +
                    getAppUri(Uri.parse(url)).toString();
            // end receives an action built from the same title and URL as the one passed to start.
            Action action = Actions.newView(title, url);
            FirebaseUserActions.getInstance().end(action);
        } catch (IllegalArgumentException ex) {
            Log.e(TAG, "App indexing cannot be ended", ex);
        }
    }
}
