/*
 * Maps a throwable and the failed action to an ErrorBundle for view models such as
 * ExploreViewModel. It first unwraps a RuntimeException whose cause is an Exception. It then picks
 * a user message resource by checking connectivity first, then timeout, then the action. Finally
 * it classifies the error as no internet, timeout or unknown.
 */
package app.explore

import app.error.model.AppAction
import app.error.model.AppError
import app.error.model.ErrorBundle
import app.error.model.ErrorBundleBuilder
import logging.Logger
import app.api.ApiException
import com.ixvaza.veinte_minutos.R
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

class AppErrorMapper : ErrorBundleBuilder {

    override fun buildErrorBundle(throwable: Throwable, appAction: AppAction): ErrorBundle {
        // The debug text is taken from the original throwable, not the unwrapped one; a null or
        // empty message falls back to a fixed string.
        val debugMessage = throwable.message?.takeIf { it.isNotEmpty() } ?: "There was an application error"
        val cause = throwable.cause
        // Unwrap exceptions that were wrapped in a RuntimeException
        val effectiveThrowable = if (throwable is RuntimeException && cause != null && cause is Exception) {
            cause
        } else {
            throwable
        }
        // An UnknownHostException is treated as the device being offline.
        val isOffline = effectiveThrowable is UnknownHostException

        // Branch order matters: connectivity and timeout messages win over action-specific ones,
        // so a GET_VIDEOS timeout shows the timeout message.
        val errorMessage = when {
            isOffline -> R.string.error_no_connection_no_spanned
            effectiveThrowable is TimeoutException -> R.string.error_connection_timeout
            appAction == AppAction.GET_VIDEOS -> R.string.error_get_videos
            appAction == AppAction.GET_TEMAS -> R.string.error_get_temas
            appAction == AppAction.SIGN_OUT -> if (effectiveThrowable is ApiException) R.string.error_sign_out else R.string.error_sign_out
            else -> {
                // Any other action, e.g. GET_EXPLORA or GET_DEEP_LINK, logs a warning and gets the
                // default message.
                Logger.warn("Action '%s' not supported", appAction)
                R.string.error_default_message
            }
        }

        // The error category ignores the action, so every failure that is neither offline nor a
        // timeout is UNKNOWN.
        val appError = when {
            isOffline -> AppError.NO_INTERNET
            effectiveThrowable is TimeoutException -> AppError.TIMEOUT
            else -> AppError.UNKNOWN
        }

        // The bundle stores the unwrapped throwable, while the debug message still comes from the
        // outer one.
        return ErrorBundle(effectiveThrowable, errorMessage, debugMessage, appAction, appError)
    }
}
