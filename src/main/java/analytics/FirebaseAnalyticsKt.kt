/*
 * Lazily creates one FirebaseAnalytics instance for the process and exposes it as an AppHolder
 * extension property, using double-checked locking so concurrent callers share it.
 */
package analytics

import app.config.AppHolder
import app.config.getContext
import com.google.firebase.analytics.FirebaseAnalytics

@Volatile
private var instance: FirebaseAnalytics? = null

private val lock = Any()

val AppHolder.analytics: FirebaseAnalytics
    get() {
        if (instance == null) {
            synchronized(lock) {
                // A second null check inside the lock stops a thread that waited on the lock from
                // creating another instance; @Volatile makes the stored reference visible to other
                // threads.
                if (instance == null) {
                    instance = FirebaseAnalytics.getInstance(AppHolder.getContext().applicationContext)
                }
            }
        }
        return instance!!
    }
