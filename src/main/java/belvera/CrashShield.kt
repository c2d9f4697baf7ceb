/*
 * Keeps a weak set of objects whose code has failed and, once enable has been called, records each
 * reported error. report marks the object first, so isReported answers true even when analytics is
 * off. It then analyses and saves the error only if analytics events may be sent, and last calls
 * postToMainThread.
 */
package belvera

import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import core.AnalyticsUtils
import instrument.ExceptionAnalyzer
import instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

/**
 * Remembers objects whose code has crashed, so callers can skip them through [isReported],
 * and forwards the errors for reporting once enabled.
 */
object CrashShield {
    private var enabled = false

    /**
     * The set is backed by a WeakHashMap, so an entry disappears once its object is garbage
     * collected and the set holds no strong references.
     */
    private val reportedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun report(e: Throwable?, o: Any) {
        // Before enable, nothing is recorded, so isReported stays false for every object.
        if (!enabled) return

        reportedObjects.add(o)
        if (AnalyticsUtils.shouldSendAnalyticsEvents()) {
            ExceptionAnalyzer.analyze(e)
            InstrumentData.Builder.build(e, InstrumentData.Type.CrashShield).save()
        }
        postToMainThread(e)
    }

    @VisibleForTesting
    @JvmStatic
    fun isTestMode(): Boolean {
        return false
    }

    @JvmStatic
    fun isReported(o: Any): Boolean {
        return reportedObjects.contains(o)
    }

    /**
     * In test mode, rethrows the error on the main thread.
     */
    @VisibleForTesting
    @JvmStatic
    internal fun postToMainThread(throwable: Throwable?) {
        // isTestMode returns false here, so nothing is posted.
        if (isTestMode()) {
            val mainHandler = Handler(Looper.getMainLooper())
            val r = object : Runnable {
                override fun run() {
                    if (isReported(this)) {
                        return
                    }
                    try {
                        throw RuntimeException(throwable)
                    } catch (error: Throwable) {
                        report(error, this)
                    }
                }
            }
            mainHandler.post(r)
        }
    }
}
