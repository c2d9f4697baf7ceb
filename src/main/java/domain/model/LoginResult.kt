package domain.model

import app.error.model.ErrorBundle

/**
 * Sealed states of a login flow, from Idle and Loading through the success, social, verification,
 * cancelled and error outcomes, so that when expressions can be exhaustive.
 */
sealed class LoginResult<out T : Any?> {
    data class Success<out T: Any?>(val data: T) : LoginResult<T>()

    data class SocialSuccess<out T: Any?>(val data: T) : LoginResult<T>()

    /**
     * This is a plain class, so equality is by reference, unlike the data classes.
     */
    class SocialLogin<out T: Any?>(val type: LoginProvider) : LoginResult<T>()

    data class Error<out T: Any?>(val errorBundle: ErrorBundle) : LoginResult<T>()

    data class PendingVerification<out T: Any?>(val verificationData: VerificationData): LoginResult<T>()

    class Loading<T : Any?> : LoginResult<T>()

    class Cancelled<T: Any?> : LoginResult<T>()

    class Idle<T : Any?> : LoginResult<T>()
}
