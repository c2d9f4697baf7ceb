package app.events

import android.content.Context
import logging.CrashLogTree

object EventPublisher {
    fun publish(userId: String, context: Context) {
        en.a_2.a.n(CrashLogTree(userId, context))
    }

    fun logout(context: Context) {
        // Logout is publish with an empty user id.
        publish("", context)
    }
}
