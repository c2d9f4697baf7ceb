/*
 * Uploads saved ANR reports and starts the AnrWatchdog polling that records new ones. start runs
 * its body at most once. It calls sendReports only when SdkCore says reporting is enabled.
 * sendReports sends up to five valid, sorted reports, and handleUploadResponse clears those
 * reports after a successful reply. Each method returns early when CrashShield flags this class,
 * and passes any Throwable to CrashShield rather than throwing it.
 */
package app.anr

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import belvera.CrashShield
import crashreport.CrashReport
import crashreport.ReportUtils
import sdk.SdkCore
import sdk.ServerResponse
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONException
import util.SdkUtils

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrReporter {
    private val started = AtomicBoolean(false)
    /**
     * Starts ANR reporting, including sending any outstanding reports.
     * Only has an effect the first time it is called.
     */
    @Synchronized
    fun start() {
        if (CrashShield.isReported (AnrReporter::class.java)) {
            return
        }
        try {
            // getAndSet marks the reporter as started before any work runs, so later calls return
            // here even if the first attempt threw partway through.
            if (started.getAndSet(true)) {
                return
            }

            if (SdkCore.isReportingEnabled()) {
                sendReports()
            }
            // The watchdog starts whether or not reporting is enabled; only the upload depends on
            // that setting.
            AnrWatchdog.start()
        } catch (e: Throwable) {
            CrashShield.report(e, AnrReporter::class.java)
        }
    }

    /**
     * Loads all the ANR report files and uploads them to the server.
     * <p/>
     * Upload is capped at 5 records.
     */
    @VisibleForTesting
    fun sendReports() {
        if (CrashShield.isReported (AnrReporter::class.java)) {
            return
        }
        try {
            if (SdkUtils.isReportingRestricted()) {
                return
            }
            val reportFiles = ReportUtils.listAnrReportFiles()
            // Reports that fail isValid are dropped from the upload, but nothing here clears their
            // files.
            val reports = reportFiles.map { CrashReport.Builder.load(it) }.filter { it.isValid() }.sortedWith(Comparator(::compareReports))
            val maxReportsToSend = 5
            val reportArray = JSONArray()
            // Caps the batch: with 8 valid reports, indices 0 to 4 are sent; with 3 reports, all 3
            // are sent.
            for (i in 0 until min(reports.size, maxReportsToSend)) {
                reportArray.put(reports[i])
            }
            // take(maxReportsToSend) gives the callback the same reports that went into the array,
            // so only sent reports can be cleared and the rest wait for a later call.
            ReportUtils.sendReports("anr_reports", reportArray) { result -> handleUploadResponse(reports.take(maxReportsToSend), result) }
        } catch (e: Throwable) {
            CrashShield.report(e, AnrReporter::class.java)
            return
        }
    }
    /**
     * Returning 0 treats the two reports as equal, so the sort can still finish when CrashShield
     * blocks or compareWith throws.
     */
    private fun compareReports(first: CrashReport, second: CrashReport): Int {
        if (CrashShield.isReported (AnrReporter::class.java)) {
            return 0
        }
        try {
            return first.compareWith(second)
        } catch (e: Throwable) {
            CrashShield.report(e, AnrReporter::class.java)
            return 0
        }
    }
    private fun handleUploadResponse(reports: List<CrashReport>, result: ServerResponse) {
        if (CrashShield.isReported (AnrReporter::class.java)) {
            return
        }
        try {
            // On an error reply nothing is cleared, and the reports stay for the next sendReports.
            if (result.getError() != null) {
                // Failed
                return
            }
            // A reply without a "success" key makes getBoolean throw JSONException, which is
            // swallowed, so the reports are kept just as on failure.
            try {
                val jsonResult = result.getJsonObject()
                if (jsonResult?.getBoolean("success") == true) {
                    // Clear the uploaded ANR reports
                    for (report in reports) {
                        report.clear()
                    }
                }
            } catch (ex: JSONException) {
            }
        } catch (e: Throwable) {
            CrashShield.report(e, AnrReporter::class.java)
        }
    }
}
