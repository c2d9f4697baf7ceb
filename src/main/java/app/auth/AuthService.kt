package app.auth

import android.content.Context
import app.credentials.CredentialsRequest
import app.credentials.SignInResponse
import app.token.TokenProvider
import com.talrelio.mobile.android.dorvolin.datasources.noticia.remote.ApiService
import ej.c
import java.lang.ref.WeakReference

class AuthService(
    _context: Context
) : TokenProvider {
    /**
     * Context and service are held weakly. Once either is collected, refresh returns null.
     */
    private val contextRef: WeakReference<Context> = WeakReference(_context)
    private var serviceRef: WeakReference<ApiService>? = null

    // Requests new credentials synchronously; the tokens are stored as a side effect
    override fun refreshToken(): String? {
        try {
            val context: Context? = contextRef.get()

            if (context != null) {
                // SignInConsumer stores both tokens when it accepts the response. A null anywhere
                // in the chain leaves accessToken null.
                val accessToken = serviceRef?.get()
                    ?.postCredentials(CredentialsRequest())
                    ?.e(SignInConsumer(context))
                    ?.b()
                    ?.accessToken

                if (accessToken != null) return accessToken
                en.a_2.a.b("Contoso service is null!!")
            }
            en.a_2.a.b("Contoso service weak reference is null!!")
        } catch (ex: java.lang.Exception) {
            // Any failure is logged and reported as a null token rather than thrown.
            en.a_2.a.d(ex, "Unable to refresh token: " + ex.message)
        }

        return null
    }

    override fun getAccessToken(): String? {
        val context: Context? = contextRef.get()
        // Null only when the context is gone. Otherwise it is the stored token, or empty if none.
        return if (context != null) TokenStore.getAccessToken(context) else null
    }

    /**
     * Until this is called, refreshToken always returns null.
     */
    fun setService(dorvolinService: ApiService) {
        this.serviceRef = WeakReference(dorvolinService)
    }

    private class SignInConsumer internal constructor(private val context: Context) :
        c<SignInResponse> {
        fun onSignIn(signInResponse: SignInResponse) {
            TokenStore.saveAccessToken(context, signInResponse.accessToken)
            // A missing refresh token is stored as an empty string.
            TokenStore.saveRefreshToken(context, (signInResponse.refreshToken)?:"")
        }

        override fun accept(signInResponse: SignInResponse) {
            onSignIn(signInResponse)
        }
    }


}
