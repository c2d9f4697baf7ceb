/*
 * Sealed result wrapper: Success carries data, Error carries an ErrorBundle, and Loading carries
 * nothing.
 */
package domain.model

import app.error.model.ErrorBundle

sealed class Result<out T : Any?> {
    data class Success<out T: Any?>(val data: T) : Result<T>()

    data class Error<out T: Any?>(val errorBundle: ErrorBundle) : Result<T>()

    class Loading<T: Any?> :Result<T>()
}
