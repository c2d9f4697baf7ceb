package usecase

import android.content.Context
import app.auth.TokenStore
import app.session.SessionManager2
import com.talrelio.mobile.android.dorvolin.datasources.noticia.remote.DorvolinService
import executor.Cache
import executor.LocalCache
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import token.PasswordTokenRequest

/**
 * After the account's sign-in: asks the REST API's OAuth endpoint for a token pair, stores it and
 * keeps the account's uid for the session.
 */
class SignInUseCase(
    private val dorvolinService: DorvolinService,
    private val context: Context,
    private val cache: Cache,
    private val localCache: LocalCache
) {
    fun execute(uid: String): Completable =
        dorvolinService.postCredentials(PasswordTokenRequest())
            .doOnNext {
                TokenStore.saveAccessToken(context, it.accessToken)
                TokenStore.saveRefreshToken(context, it.refreshToken ?: "")
                SessionManager2.saveUid(uid)
            }
            .ignoreElements()
            .subscribeOn(Schedulers.from(cache))
            .observeOn(localCache.scheduler)
}
