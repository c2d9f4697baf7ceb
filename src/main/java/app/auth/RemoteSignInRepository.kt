/*
 * Implements the remote user data store on top of DorvolinService. fetchUser sends a
 * DeleteUserRequest carrying the given JWT and reduces the reply to plain completion. signIn posts
 * credentials, clears the locally stored access token and expiry on each response, and maps the
 * response to SignedInCredentials. The service's errors in both calls are turned into app
 * exceptions by the two converter objects before callers see them. The context is held weakly, so
 * the clearing step is skipped once it has been collected.
 */
package app.auth

import android.content.Context
import app.auth2.SignedInCredentials
import token.PasswordTokenRequest
import token.TokenResponse
import app.mapper.PostCredentialsResponseMapper
import app.response.DeleteUserRequest
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import com.talrelio.mobile.android.dorvolin.datasources.noticia.remote.DorvolinService
import io.reactivex.functions.Function
import error.ExceptionMapper
import java.lang.ref.WeakReference
import user.data.UserRemoteDataStore

class RemoteSignInRepository(
    private val dorvolinService: DorvolinService,
    private val postCredentialsResponseMapper: PostCredentialsResponseMapper,
    _context: Context
) : UserRemoteDataStore {

    /**
     * Both converters pass errors through ExceptionMapper.toException before callers see them.
     */
    private object ErrorToCompletable : Function<Throwable, CompletableSource> {
        override fun apply(it: Throwable): CompletableSource {
            return Completable.error(ExceptionMapper.toException(it))
        }
    }

    private object ErrorToSingle : Function<Throwable, ObservableSource<out TokenResponse>> {
        override fun apply(it: Throwable): ObservableSource<out TokenResponse> {
            return Observable.error(ExceptionMapper.toException(it))
        }
    }




    private val contextRef: WeakReference<Context> = WeakReference(_context)

    override fun fetchUser(jwtToken: String): Completable {
        // ignoreElements drops any emitted items, so the caller sees only completion or the mapped
        // error.
        return dorvolinService.borrarUsuario(DeleteUserRequest(jwtToken)).ignoreElements().onErrorResumeNext(ErrorToCompletable)
    }

    override fun signIn(): Observable<SignedInCredentials> {
        // The error converter sits before doOnNext and map, so only failures from the service call
        // are mapped; an exception thrown by the mapper reaches the subscriber unchanged.
        return dorvolinService.postCredentials(PasswordTokenRequest()).onErrorResumeNext(ErrorToSingle).doOnNext {
            val context = contextRef.get()
            if (context != null)
                // Only the access token and expiration timestamp are removed; the refresh token
                // stays stored, and no new token is saved here.
                TokenStore.clearTokens(context)
        }.map { postCredentialsResponseMapper.map(it) }
    }

}
