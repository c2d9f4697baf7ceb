/*
 * Logs a failed last-minute update through Timber at error level.
 */
package app.cover

import timber.log.Timber

object LastMinuteErrorLogger {

    fun logError(it: Throwable) {
        Timber.e(it)
    }
}
