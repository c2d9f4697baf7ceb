/*
 * Keeps one crash-log tree planted in Timber for the current user; logout replaces it with one for
 * an empty user id.
 */
package app.events

import android.content.Context
import logging.CrashLogTree
import timber.log.Timber

object EventPublisher {
    private var tree: Timber.Tree? = null

    fun publish(userId: String, context: Context) {
        tree?.let { Timber.uproot(it) }
        tree = CrashLogTree(userId, context).also { Timber.plant(it) }
    }

    fun logout(context: Context) {
        publish("", context)
    }
}
