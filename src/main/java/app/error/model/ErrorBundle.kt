/*
 * Carries a failure's throwable, message resource, debug text, failed action and error category,
 * for display to the user.
 */
package app.error.model

import androidx.annotation.StringRes

data class ErrorBundle(
        val throwable: Throwable,
        @StringRes val stringId: Int,
        val debugMessage: String,
        val appAction: AppAction,
        val appError: AppError
)
