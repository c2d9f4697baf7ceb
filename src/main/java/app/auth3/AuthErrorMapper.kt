/*
 * Turns an authentication failure into an ErrorBundle holding a user-facing string resource, the
 * raw message, the action and an error category. The throwable is unwrapped one level first.
 * Connection failures then take priority over every action. Otherwise the action, and for an
 * ApiException its error code, selects the resource.
 */
package app.auth3

import app.api.ApiException
import com.ixvaza.veinte_minutos.R
import app.error.model.AppAction
import app.error.model.AppError
import app.error.model.ErrorBundle
import app.error.model.ErrorBundleBuilder
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import logging.Logger

class AuthErrorMapper : ErrorBundleBuilder {

    companion object AuthErrorMapperCompanion

    /**
     * Chooses the sign-up conflict text from the API error's message: "email" or "username" pick a
     * specific resource, and anything else, null included, picks the generic one.
     */
    private fun String?.signUpErrorResId(): Int = when (this) {
        "email" -> R.string.error_sign_up_email_alredy_registered
        "username" -> R.string.error_sign_up_username_alredy_registered
        else -> R.string.error_sign_up_some_alredy_registered
    }

    override fun buildErrorBundle(throwable: Throwable, appAction: AppAction): ErrorBundle {
        val value = throwable.message
        // The message is read from the original throwable, before unwrapping, and a null or empty
        // message falls back to fixed text, so the bundle never carries an empty message.
        val message = if (value != null && value.length > 0) {
            value
        } else {
            "There was an application error"
        }

        // A RuntimeException wrapping an Exception is replaced by its cause
        val cause = throwable.cause
        // Only one level is removed, and a RuntimeException whose cause is null or an Error is
        // kept as it is.
        val unwrappedThrowable: Throwable = if (throwable !is RuntimeException || cause !is Exception) {
            throwable
        } else cause

        // Because the network checks come first, an UnknownHostException during SIGN_UP yields
        // error_no_connection rather than error_sign_up.
        val errorMessage: Int = when {
            unwrappedThrowable is UnknownHostException -> R.string.error_no_connection
            unwrappedThrowable is TimeoutException -> R.string.error_connection_timeout
            else -> when (appAction) {
                AppAction.SIGN_OUT -> R.string.error_sign_out
                AppAction.SIGN_IN -> {
                    if (unwrappedThrowable is ApiException) {
                        when (unwrappedThrowable.errorCode) {
                            400106 -> R.string.error_no_connection
                            403042 -> R.string.error_sign_in_login_pass
                            else -> R.string.error_sign_in
                        }
                    } else R.string.error_sign_in
                }
                AppAction.SIGN_IN_NO_VERIFICATION -> {
                    if (unwrappedThrowable is ApiException) {
                        R.string.error_send_verification_failed
                    } else R.string.error_send_verification
                }
                AppAction.SIGN_UP -> {
                    if (unwrappedThrowable is ApiException) {
                        when (unwrappedThrowable.errorCode) {
                            // For example, code 400003 with the message "email" gives
                            // error_sign_up_email_alredy_registered.
                            400003 -> unwrappedThrowable.message.signUpErrorResId()
                            400009 -> R.string.error_sign_up_validation
                            400106 -> R.string.error_no_connection
                            else -> R.string.error_sign_up
                        }
                    } else R.string.error_sign_up
                }
                AppAction.SIGN_GOOGLE -> {
                    if (unwrappedThrowable is ApiException) {
                        if (unwrappedThrowable.errorCode == 400) {
                            R.string.error_google_api
                        } else {
                            R.string.error_google
                        }
                    } else R.string.error_google
                }
                AppAction.SIGN_FACEBOOK -> R.string.error_facebook
                AppAction.SIGN_UP_LINKING -> R.string.error_linking
                AppAction.SIGN_UP_COMPLETE_REGISTRATION -> {
                    if (unwrappedThrowable is ApiException
                        && unwrappedThrowable.errorCode == 400003
                    ) {
                        R.string.error_username_used
                    } else R.string.error_completing
                }
                AppAction.SEND_PASSWORD_MAIL -> {
                    if (unwrappedThrowable is ApiException
                        && unwrappedThrowable.errorCode == 403047
                    ) {
                        R.string.error_username_not_exist
                    } else R.string.error_forgot_password
                }
                else -> {
                    // Actions without their own branch are logged and get the default message.
                    Logger.log("Action '%s' not supported", appAction)
                    R.string.error_default_message
                }
            }
        }

        // Only the two network exception types get a specific category, so API errors and all
        // other failures map to UNKNOWN.
        val appError: AppError = when {
            unwrappedThrowable is UnknownHostException -> AppError.NO_INTERNET
            unwrappedThrowable is TimeoutException -> AppError.TIMEOUT
            else -> AppError.UNKNOWN
        }

        return ErrorBundle(unwrappedThrowable, errorMessage, message, appAction, appError)
    }
}
