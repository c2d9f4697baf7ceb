package app.events

import android.content.Context
import logging.CrashLogTree
import timber.log.Timber

object EventPublisher {
    fun publish(userId: String, context: Context) {
        Timber.plant(CrashLogTree(userId, context))
    }

    fun logout(context: Context) {
        // Logout is publish with an empty user id.
        publish("", context)
    }
}
