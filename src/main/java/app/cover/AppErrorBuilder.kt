/*
 * Turns a failure from an app action into an ErrorBundle. It keeps the throwable's message, or a
 * fallback text, as the cause text. It unwraps at most one level of RuntimeException. It then
 * picks a string resource from the unwrapped type and the action, and an error category from the
 * type alone. Connection failures, meaning an unknown host or a timeout, win over the action.
 * Otherwise each action has its own message, and an ApiException mostly falls back to the default
 * message.
 */
package app.cover

import com.ixvaza.veinte_minutos.R

import app.api.ApiException
import app.error.model.AppAction
import app.error.model.AppError
import app.error.model.ErrorBundle
import app.error.model.ErrorBundleBuilder

import logging.Logger

import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

class AppErrorBuilder : ErrorBundleBuilder {
    override fun buildErrorBundle(throwable: Throwable, appAction: AppAction): ErrorBundle {
        // A null or empty message becomes a fixed fallback text, so the bundle always carries
        // non-empty cause text. The text is read from the original throwable, not from the
        // unwrapped one.
        val causeOfThrowable =
            if (throwable.message.isNullOrEmpty()) {
                "There was an application error"
            } else {
                throwable.message!!
            }
        // Only one level is unwrapped, and only when the RuntimeException's cause is an Exception.
        // For example, a RuntimeException wrapping an UnknownHostException is then reported as no
        // connection. A null cause, or one that is an Error, keeps the outer throwable.
        val tempThrowable = if (throwable is RuntimeException && throwable.cause is Exception) {
            throwable.cause
        } else {
            throwable
        }
        // The connection checks come first, so an UnknownHostException or TimeoutException gets
        // its connection message whatever the action is.
        val messageResId: Int = when {
            tempThrowable is UnknownHostException -> {
                R.string.error_no_connection_no_spanned
            }
            tempThrowable is TimeoutException -> {
                R.string.error_connection_timeout
            }
            else -> {
                // For most listed actions an ApiException gets the default message and other
                // failures get the action's own message. SIGN_OUT and GET_NOTICIAS pick the same
                // resource on both branches.
                when (appAction) {
                    AppAction.GET_ARTICLE_DETAILS -> {
                        if (tempThrowable is ApiException) {
                            R.string.error_default_message
                        } else {
                            R.string.error_get_article
                        }
                    }
                    AppAction.GET_CATEGORY_LIST -> {
                        if (tempThrowable is ApiException) {
                            R.string.error_default_message
                        } else {
                            R.string.error_get_category
                        }
                    }
                    AppAction.GET_LIVE -> {
                        if (tempThrowable is ApiException) {
                            R.string.error_default_message
                        } else {
                            R.string.error_get_live
                        }
                    }
                    AppAction.GET_LASTMINUTE -> {
                        if (tempThrowable is ApiException) {
                            R.string.error_default_message
                        } else {
                            R.string.error_get_lastminute
                        }
                    }
                    AppAction.GET_TOPICS -> {
                        if (tempThrowable is ApiException) {
                            R.string.error_default_message
                        } else {
                            R.string.error_get_topics
                        }
                    }
                    AppAction.SIGN_OUT -> {
                        if (tempThrowable is ApiException) {
                            R.string.error_sign_out
                        } else {
                            R.string.error_sign_out
                        }
                    }
                    AppAction.GET_NOTICIAS -> {
                        if (tempThrowable is ApiException) {
                            R.string.error_default_message
                        } else {
                            R.string.error_default_message
                        }
                    }
                    AppAction.GET_IXTADEX_SECTION -> {
                        if (tempThrowable is ApiException) {
                            R.string.error_default_message
                        } else {
                            R.string.error_get_ixtadex
                        }
                    }

                    AppAction.GET_IXTADEX_TAG -> {
                        if (tempThrowable is ApiException) {
                            R.string.error_default_message
                        } else {
                            R.string.error_get_ixtadex
                        }
                    }
                    else -> R.string.error_default_message.also {
                        Logger.d("Action '%s' not supported", appAction)
                    }
                }
            }
        }
        // The category depends only on the unwrapped type, never on the action, so an ApiException
        // is also UNKNOWN.
        val errorType: AppError = when {
            tempThrowable is UnknownHostException -> {
                AppError.NO_INTERNET
            }
            tempThrowable is TimeoutException -> {
                AppError.TIMEOUT
            }
            else -> {
                AppError.UNKNOWN
            }
        }

        // tempThrowable has a nullable type because cause is nullable. The cause is only chosen
        // after the check that it is an Exception, so the assertion holds.
        return ErrorBundle(
            tempThrowable!!,
            messageResId,
            causeOfThrowable,
            appAction,
            errorType
        )
    }
}
