/*
 * Supplies access tokens to the token layer by reading them from TokenStore and, on refresh,
 * posting credentials through the service registered with setService, then returning the new
 * access token. The refresh blocks the calling thread until the first response arrives, and
 * SignInConsumer writes both tokens into TokenStore before the value is returned. The context and
 * the service are held only weakly, so refreshToken returns null when either has been collected,
 * when setService was never called, or when the request throws.
 */
package app.auth

import android.content.Context
import token.PasswordTokenRequest
import token.TokenResponse
import app.token.TokenProvider
import com.talrelio.mobile.android.dorvolin.datasources.noticia.remote.DorvolinService
import io.reactivex.functions.Consumer
import timber.log.Timber
import java.lang.ref.WeakReference

class AuthService(
    _context: Context
) : TokenProvider {
    private val contextRef: WeakReference<Context> = WeakReference(_context)
    private var serviceRef: WeakReference<DorvolinService>? = null

    // Requests new credentials synchronously; the tokens are stored as a side effect
    override fun refreshToken(): String? {
        try {
            val context: Context? = contextRef.get()

            if (context != null) {
                // blockingFirst waits for the first emission, and doOnNext runs before it returns,
                // so the stored tokens are already updated when accessToken is read.
                val accessToken = serviceRef?.get()
                    ?.postCredentials(PasswordTokenRequest())
                    ?.doOnNext(SignInConsumer(context))
                    ?.blockingFirst()
                    ?.accessToken

                if (accessToken != null) return accessToken
                Timber.w("Contoso service is null!!")
            }
            Timber.w("Contoso service weak reference is null!!")
        } catch (ex: java.lang.Exception) {
            Timber.e(ex, "Unable to refresh token: " + ex.message)
        }

        return null
    }

    override fun getAccessToken(): String? {
        val context: Context? = contextRef.get()
        // Yields an empty string, not null, when nothing has been saved yet, because TokenStore
        // reads with an empty default.
        return if (context != null) TokenStore.getAccessToken(context) else null
    }

    fun setService(dorvolinService: DorvolinService) {
        this.serviceRef = WeakReference(dorvolinService)
    }

    private class SignInConsumer internal constructor(private val context: Context) :
        Consumer<TokenResponse> {
        fun onSignIn(signInResponse: TokenResponse) {
            TokenStore.saveAccessToken(context, signInResponse.accessToken)
            // A missing refresh token is stored as an empty string, so the saved value is never
            // null.
            TokenStore.saveRefreshToken(context, (signInResponse.refreshToken)?:"")
        }

        override fun accept(signInResponse: TokenResponse) {
            onSignIn(signInResponse)
        }
    }


}
