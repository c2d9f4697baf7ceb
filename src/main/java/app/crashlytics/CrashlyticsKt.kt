/*
 * Gives any AppHolder access to the process-wide FirebaseCrashlytics instance.
 */
package app.crashlytics

import app.config.AppHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics

val AppHolder.getCrashlytics: FirebaseCrashlytics get() {
    return FirebaseCrashlytics.getInstance()
}
