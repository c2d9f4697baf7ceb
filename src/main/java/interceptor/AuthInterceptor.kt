package interceptor

import app.token.TokenProvider
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 of the REST API: gets a new token and repeats the request once with it.
 */
class AuthInterceptor(private val tokenProvider: TokenProvider) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // A request that already failed with a fresh token is not repeated again.
        if (response.priorResponse() != null) return null
        // The token request itself is never retried.
        if (response.request().url().encodedPath().endsWith("oauth/v2/token")) return null
        val token = tokenProvider.refreshToken() ?: return null
        return response.request().newBuilder().header("Authorization", "Bearer $token").build()
    }
}
