/*
 * Logs a failed live update through Timber at error level.
 */
package app.cover

import timber.log.Timber

object LiveErrorLogger {

    fun logError(it: Throwable) {
        Timber.e(it)
    }
}
