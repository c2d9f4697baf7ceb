/*
 * Polls ActivityManager every 500 ms on one background thread for a NOT_RESPONDING error entry
 * that belongs to this app's uid. For each such entry it captures the main thread's stack trace
 * and saves a CrashReport built by forAnr. A report is saved only when the trace differs from the
 * one saved last, so a freeze that lasts across several ticks is recorded once. The polling begins
 * when start is called, which AnrReporter.start does.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import belvera.CrashShield
import crashreport.CrashReport
import crashreport.ReportUtils
import sdk.SdkCore
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrWatchdog {
    /**
     * This uid is compared with each error entry's uid so that only this app's entries are
     * reported.
     */
    private val uid = android.os.Process.myUid()
    /**
     * With a single worker thread, checks never overlap and run off the main thread, so they keep
     * running while the main thread is blocked.
     */
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    private const val CHECK_INTERVAL = 500
    /**
     * The last saved trace is compared on each tick to skip repeats of the same freeze.
     */
    private var lastStackTrace = ""
    private val checkTask = Runnable(::runCheck)
    private fun runCheck() {
        if (CrashShield.isReported (AnrWatchdog::class.java)) {
            return
        }
        try {
            // runCheck catches everything, because an exception escaping a scheduleAtFixedRate
            // task would cancel all later runs. Exceptions are dropped silently, and only Errors
            // go to CrashShield.
            val am = SdkCore.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            checkErrorStates(am)
        }catch (e: Exception){
            // ignore
        } catch (e: Throwable){
            CrashShield.report (e, AnrWatchdog::class.java)
        }
    }
    /**
     * Checks ActivityManager for a not-responding error state of this process and
     * records a report with the main thread's stack trace.
     */
    @VisibleForTesting
    fun checkErrorStates (manager: ActivityManager?) {
        if (CrashShield.isReported(AnrWatchdog::class.java)) {
            return
        }
        try {
            if (manager == null) {
                return
            }
            // ActivityManager returns null when no process is in an error state, which ends this
            // tick.
            val processes = manager.processesInErrorState ?: return
            for (process in processes) {
                if (process.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING || process.uid != uid) {
                    continue
                }
                val mainThread = Looper.getMainLooper().thread
                val stackTrace = ReportUtils.getStackTrace(mainThread)
                // isReportableThread also gates saving, and lastStackTrace changes only when a
                // report is actually built.
                if (stackTrace != lastStackTrace && ReportUtils.isReportableThread(mainThread)) {
                    lastStackTrace = stackTrace
                    CrashReport.Builder.forAnr(
                        process.shortMsg,
                        stackTrace).save()
                }
            }
        } catch (e: Throwable){
            CrashShield.report(e, AnrWatchdog::class.java)
        }
    }
    @VisibleForTesting
    fun start () {
        if (CrashShield.isReported(AnrWatchdog::class.java)) {
            return
        }
        try {
            // The first check runs immediately, and the rest follow every CHECK_INTERVAL
            // milliseconds. Each call schedules one more repeating task.
            scheduler.scheduleAtFixedRate(
                checkTask, 0, CHECK_INTERVAL.toLong(), TimeUnit.MILLISECONDS)
        } catch(e: Throwable) {
            CrashShield.report(e, AnrWatchdog::class.java)
        }
    }
}
