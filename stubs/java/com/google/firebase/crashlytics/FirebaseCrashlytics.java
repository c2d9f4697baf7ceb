// Stand-in for Firebase Crashlytics, which no registry here serves: it records nothing.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
    }

    public void setUserId(String identifier) {
    }

    public void recordException(Throwable throwable) {
    }
}
