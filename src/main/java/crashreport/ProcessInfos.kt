/*
 * Builds ProcessDetails records that describe Android processes. getSameUidProcesses asks
 * ActivityManager for the running processes and keeps those that share the app's uid. It marks a
 * process as default when its name matches the application's process name. getCurrentProcess
 * searches that list for this process's pid. If the pid is not there, it falls back to
 * buildProcessInfo with a name read from the platform.
 */
package crashreport

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import n5.CrashlyticsReport.Session.Event.Application.ProcessDetails

object ProcessInfos {

    /**
     * Delegates to buildProcessInfo and leaves defaultProcess false.
     */
    fun createProcessInfo(processName: String, pid: Int, importance: Int) =
        buildProcessInfo(processName, pid, importance)

    fun buildProcessInfo(
        processName: String, pid: Int = 0, importance: Int = 0, defaultProcess: Boolean = false
    ): ProcessDetails = ProcessDetails.builder()
        .setProcessName(processName)
        .setPid(pid)
        .setImportance(importance)
        .setDefaultProcess(defaultProcess)
        .build()

    fun getSameUidProcesses(context: Context): List<ProcessDetails> {
        val myUid = context.applicationInfo.uid
        val myProcessName = context.applicationInfo.processName
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // If ActivityManager is unavailable or the process list is null, the result is an empty
        // list rather than an exception.
        return (activityManager?.runningAppProcesses ?: emptyList())
            .filterNotNull()
            .filter { it.uid == myUid }
            .map { procInfo ->
                ProcessDetails.builder().run {
                    setProcessName(procInfo.processName)
                    setPid(procInfo.pid)
                    setImportance(procInfo.importance)
                    setDefaultProcess(procInfo.processName == myProcessName)
                }.build()
            }
    }

    fun getCurrentProcess(context: Context): ProcessDetails {
        val myPid = Process.myPid()
        return getSameUidProcesses(context).firstOrNull { it.pid == myPid }
            ?: buildProcessInfo(currentProcessName(), myPid)
    }

    /**
     * Below API 28, and whenever getProcessName returns null, the fallback record gets an empty
     * name.
     */
    private fun currentProcessName(): String = when {
        Build.VERSION.SDK_INT >= 33 -> Process.myProcessName()
        Build.VERSION.SDK_INT >= 28 -> Application.getProcessName() ?: ""
        else -> ""
    }
}
