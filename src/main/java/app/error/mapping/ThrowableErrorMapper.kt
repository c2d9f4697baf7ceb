/*
 * Turns a thrown error and the action in progress into an ErrorBundle. It fills in a missing
 * message, unwraps a RuntimeException's Exception cause and classifies unknown-host and timeout
 * failures as connection errors with their own strings. Only for other errors does it pick a
 * string resource by action, and for password updates by the ApiException code.
 */
package app.error.mapping

import com.ixvaza.veinte_minutos.R
import app.api.ApiException
import app.error.model.AppAction
import app.error.model.AppError
import app.error.model.ErrorBundle
import app.error.model.ErrorBundleBuilder
import logging.Logger
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * Build an [ErrorBundle] from a [Throwable] and built bundle with a [AppAction]
 */
class ThrowableErrorMapper : ErrorBundleBuilder {

    /**
     * Convert a [Throwable] into [ErrorBundle].
     *
     * @param throwable  An exception that has been thrown
     * @param appAction The action that was happening when the error occurred
     */
    override fun buildErrorBundle(throwable: Throwable, appAction: AppAction): ErrorBundle {

        // The text comes from the throwable as passed, not from the unwrapped cause, so a
        // wrapper's message is kept.
        var errorMessage = throwable.message

        if (errorMessage == null || errorMessage.isEmpty()) {
            errorMessage = "There was an application error"
        }

        // Unwrap the Exception cause of a RuntimeException
        val runtimeException = throwable as? RuntimeException
        // Unwrapping happens only when the cause is an Exception; no cause, or an Error cause,
        // keeps the original throwable. For example, a RuntimeException wrapping
        // UnknownHostException is classified as NO_INTERNET.
        val exception = if (throwable is RuntimeException && runtimeException?.cause != null && runtimeException.cause is Exception) {
            runtimeException.cause as Exception
        } else {
            throwable
        }

        // This default remains whenever no branch below replaces it.
        var resId = R.string.error_default_message
        val appErrorCode = when (exception) {
            is UnknownHostException -> {
                resId = R.string.error_no_connection_no_spanned
                AppError.NO_INTERNET
            }
            is TimeoutException -> {
                resId = R.string.error_connection_timeout
                AppError.TIMEOUT
            }
            else -> AppError.UNKNOWN
        }

        // Action specific messages only apply when the error is not a connection problem
        if (appErrorCode == AppError.UNKNOWN) {
            when (appAction) {

                AppAction.GET_USER -> {
                    // Only API failures get the user-fetch message; any other error keeps the
                    // default.
                    if (exception is ApiException) {
                        resId = R.string.error_get_user
                    }
                }

                AppAction.SET_USER -> {
                    resId = R.string.error_set_user
                }

                AppAction.SIGN_OUT -> {
                    resId = R.string.error_sign_out
                }

                AppAction.UPDATE_PASSWORD -> {
                    if (exception is ApiException) {
                        // For example, code 400006 selects the "cannot be the same" message. Any
                        // code not listed here falls back to the sign-out string.
                        when (exception.code) {
                            400006 -> {
                                resId = R.string.error_update_password_cant_be_the_same
                            }
                            400106 -> {
                                resId = R.string.error_no_connection
                            }
                            403042 -> {
                                resId = R.string.error_update_password
                            }
                            else -> {
                                resId = R.string.error_sign_out
                            }
                        }
                    } else {
                        resId = R.string.error_sign_out
                    }
                }

                else -> {
                    // Unlisted actions are only logged and keep the default resource.
                    Logger.log("Action '%s' not supported", appAction)
                }
            }
        }

        // The bundle pairs the unwrapped exception with the message taken from the original
        // throwable.
        return ErrorBundle(exception, resId, errorMessage, appAction, appErrorCode)
    }
}
