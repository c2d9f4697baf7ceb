// Stand-in for the comScore analytics SDK (not served here): it keeps the publisher
// configurations it is given and measures nothing.
package com.comscore;

import android.content.Context;

public class Analytics {

    private static final Configuration CONFIGURATION = new Configuration();

    public static Configuration getConfiguration() {
        return CONFIGURATION;
    }

    public static void start(Context context) {
    }

    public static void notifyEnterForeground() {
    }

    public static void notifyExitForeground() {
    }
}
