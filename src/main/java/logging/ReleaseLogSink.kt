/*
 * Turns AGConnectCrash collection off when the sink is built. Log lines, the user id and non-fatal
 * exceptions then go to the reporter returned by AppHolder.getCrashlytics, which is read again on
 * every call.
 */
package logging

import android.text.TextUtils
import android.util.Log
import app.config.AppHolder
import app.crashlytics.getCrashlytics
import com.huawei.agconnect.crash.AGConnectCrash

/**
 * [LogSink] used when GMS is available. Turns off [AGConnectCrash]
 * collection and forwards everything to the crash reporter obtained
 * from [AppHolder].
 */
class ReleaseLogSink : LogSink {

    init {
        AGConnectCrash.getInstance().enableCrashCollection(false)
    }

    override fun log(priority: Int, tag: String?, message: String) {
        if (tag != null) {
            // Uses the same letter table as the HMS sink: priority 6 with tag "Db" gives "E/Db:
            // msg", and any value outside the six known levels gives "U".
            val priorityLetter = when (priority) {
                Log.VERBOSE -> "V"
                Log.DEBUG -> "D"
                Log.INFO -> "I"
                Log.WARN -> "W"
                Log.ERROR -> "E"
                Log.ASSERT -> "A"
                else -> "U"
            }
            AppHolder.getCrashlytics.log("$priorityLetter/$tag: $message")
        } else {
            AppHolder.getCrashlytics.log(message)
        }
    }

    override fun setUserId(userId: String) {
        // An empty id is skipped, so no user id is sent.
        if (!TextUtils.isEmpty(userId)) {
            AppHolder.getCrashlytics.setUserId(userId)
        }
    }

    override fun recordException(throwable: Throwable) {
        AppHolder.getCrashlytics.recordException(throwable)
    }
}
