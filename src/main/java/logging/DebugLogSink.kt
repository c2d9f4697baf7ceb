/*
 * Forwards log lines, the user id and non-fatal exceptions to the AGConnectCrash singleton, and
 * turns its crash collection on as soon as the sink is built. Each call fetches the instance again
 * through getInstance().
 */
package logging

import android.text.TextUtils
import android.util.Log
import com.huawei.agconnect.crash.AGConnectCrash

/**
 * [LogSink] used when HMS is available, backed by [AGConnectCrash].
 * Crash collection is enabled on creation.
 */
class DebugLogSink : LogSink {

    init {
        AGConnectCrash.getInstance().enableCrashCollection(true)
    }

    override fun log(priority: Int, tag: String?, message: String) {
        if (tag != null) {
            // Maps the Log priority to a one-letter code, and any unknown value becomes "U"; for
            // example, priority 4 with tag "Net" is logged as "I/Net: msg".
            val priorityLetter = when (priority) {
                Log.VERBOSE -> "V"
                Log.DEBUG -> "D"
                Log.INFO -> "I"
                Log.WARN -> "W"
                Log.ERROR -> "E"
                Log.ASSERT -> "A"
                else -> "U"
            }
            AGConnectCrash.getInstance().log("$priorityLetter/$tag: $message")
        } else {
            AGConnectCrash.getInstance().log(message)
        }
    }

    override fun setUserId(userId: String) {
        // An empty id is skipped, so no user id is sent to the backend.
        if (!TextUtils.isEmpty(userId)) {
            AGConnectCrash.getInstance().setUserId(userId)
        }
    }

    override fun recordException(throwable: Throwable) {
        AGConnectCrash.getInstance().recordException(throwable)
    }
}
