package logging

import android.content.Context
import android.util.Log
import app.ads.PushServices
import timber.log.Timber

/**
 * Logging Tree that forwards every non-debug log message through a
 * [LogSink]. The sink is picked at runtime via [PushServices].
 *
 * Debug and verbose messages are never forwarded.
 */
class CrashLogTree(
    userId: String,
    context: Context,
) : Timber.Tree() {

    /**
     * GMS is checked first, so a device offering both services gets ReleaseLogSink. With neither,
     * logSink is null and every call below does nothing.
     */
    private val logSink: LogSink? = when {
        PushServices.isGmsAvailable(context) -> ReleaseLogSink()
        PushServices.isHmsAvailable(context) -> DebugLogSink()
        else -> null
    }

    init {
        logSink?.setUserId(userId)
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.DEBUG || priority == Log.VERBOSE) {
            // never upload debug/verbose data to crash dashboards
            return
        }

        logSink?.log(priority, tag, message)
        t?.let { logSink?.recordException(t) }
    }
}
