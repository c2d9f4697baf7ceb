// Stand-in for Firebase Crashlytics (not served here): collects nothing.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }

    public void log(String message) {
    }

    public void setUserId(String identifier) {
    }

    /**
     * Drops the throwable; Crashlytics would record it as a non-fatal.
     */
    public void recordException(Throwable throwable) {
    }
}
