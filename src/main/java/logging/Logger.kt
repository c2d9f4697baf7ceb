package logging

import timber.log.Timber

/**
 * The app's log calls, handed on to Timber (and so to the trees planted by EventPublisher).
 * Messages are format strings, as with Timber.
 */
object Logger {

    fun d(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun d(t: Throwable, message: String, vararg args: Any?) = Timber.d(t, message, *args)

    fun i(message: String, vararg args: Any?) = Timber.i(message, *args)

    fun e(message: String, vararg args: Any?) = Timber.e(message, *args)

    fun e(t: Throwable) = Timber.e(t)

    fun debug(message: String, vararg args: Any?) = d(message, *args)

    fun log(message: String, vararg args: Any?) = d(message, *args)

    fun info(message: String, vararg args: Any?) = i(message, *args)

    fun logInfo(message: String, vararg args: Any?) = i(message, *args)

    fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)

    fun warning(message: String, vararg args: Any?) = warn(message, *args)

    fun logWarning(message: String, vararg args: Any?) = warn(message, *args)

    fun error(message: String, vararg args: Any?) = e(message, *args)

    fun logError(message: String, vararg args: Any?) = e(message, *args)
}
