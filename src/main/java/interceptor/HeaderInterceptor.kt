package interceptor

import app.token.TokenProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the stored bearer token, when there is one, to each request of the REST API.
 */
class HeaderInterceptor(private val tokenProvider: TokenProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = tokenProvider.getAccessToken()
        val request = if (token.isNullOrEmpty()) {
            chain.request()
        } else {
            chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        }
        return chain.proceed(request)
    }
}
