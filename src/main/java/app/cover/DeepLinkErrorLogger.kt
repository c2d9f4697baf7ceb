/*
 * Logs a failed deep link fetch through Timber at error level.
 */
package app.cover

import timber.log.Timber

object DeepLinkErrorLogger {

    fun logError(it: Throwable) {
        Timber.e(it)
    }
}
