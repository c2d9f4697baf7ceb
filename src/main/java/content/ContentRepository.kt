/*
 * Saves and clears the signed-in account's tokens and uid; the work runs only when the returned
 * Completable is subscribed, on whatever thread subscribes.
 */
package content

import android.content.Context
import app.auth.TokenStore
import app.auth2.SignedInCredentials
import app.session.SessionManager
import app.storage.PreferencesHelper
import io.reactivex.Completable
import user.data.UserCacheDataStore

/**
 * Keeps the signed-in account's API credentials (TokenStore) and its uid for the session.
 */
class ContentRepository(
    private val preferencesHelper: PreferencesHelper,
    private val context: Context
) : UserCacheDataStore {

    override fun saveUser(id: String, credentials: SignedInCredentials): Completable = Completable.fromAction {
        TokenStore.saveAccessToken(context, credentials.accessToken)
        // A missing refresh token is stored as an empty string.
        TokenStore.saveRefreshToken(context, credentials.refreshToken ?: "")
        SessionManager.saveUid(id)
    }

    override fun clearUsers(): Completable = Completable.fromAction {
        TokenStore.clearAllTokens(context)
        // Sign-out stores an empty uid rather than removing it.
        SessionManager.saveUid("")
    }
}
