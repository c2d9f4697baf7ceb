/*
 * Turns a Throwable and the action that failed into an ErrorBundle. The bundle holds the unwrapped
 * error, a string resource id, a text message and an AppError code. The text comes from the
 * original throwable, while the code and resource come from the unwrapped cause.
 */
package news

import app.error.model.AppAction
import app.error.model.AppError
import app.error.model.ErrorBundle
import app.error.model.ErrorBundleBuilder
import com.ixvaza.veinte_minutos.R
import timber.log.Timber
import app.api.ApiException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

class ErrorMapper : ErrorBundleBuilder {
    override fun buildErrorBundle(throwable: Throwable, appAction: AppAction): ErrorBundle {
        // A null message and an empty message both fall back to the same fixed text.
        val message: String = throwable.message?.let {
            if (it.isEmpty()) "There was an application error" else it
        } ?: "There was an application error"

        // Unwrap the cause of a runtime exception
        val error: Throwable = throwable.cause?.let {
            // Only a RuntimeException whose cause is an Exception is unwrapped. For example, a
            // RuntimeException wrapping an UnknownHostException maps to NO_INTERNET with
            // error_no_connection.
            if (throwable is RuntimeException && it is Exception) it else throwable
        } ?: throwable

        // Stays error_default_message unless a branch below replaces it.
        var resMessage = R.string.error_default_message
        val errorCode = when (error) {
            is UnknownHostException -> {
                resMessage = R.string.error_no_connection
                AppError.NO_INTERNET
            }
            is TimeoutException -> {
                resMessage = R.string.error_connection_timeout
                AppError.TIMEOUT
            }
            else -> {
                when (appAction) {
                    // For GET_GUARDADO an ApiException keeps the default message. Other actions
                    // are reported through Timber and still map to UNKNOWN.
                    AppAction.GET_GUARDADO -> if (error !is ApiException) {
                        resMessage = R.string.error_get_guardado
                    }
                    else -> Timber.d("Action '%s' not supported", appAction)
                }
                AppError.UNKNOWN
            }
        }
        return ErrorBundle(error, resMessage, message, appAction, errorCode)
    }
}
