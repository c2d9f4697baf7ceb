package app.auth

import android.content.Context
import app.auth2.SignedInCredentials
import app.credentials.CredentialsRequest
import app.credentials.SignInResponse
import app.mapper.PostCredentialsResponseMapper
import app.response.DeleteUserRequest
import bj.b_2
import bj.d
import bj.r_2
import bj.v_2
import com.talrelio.mobile.android.dorvolin.datasources.noticia.remote.ApiService
import ej.f_2
import error.ExceptionMapper
import java.lang.ref.WeakReference
import user.data.UserRemoteDataStore

class RemoteSignInRepository(
    private val dorvolinService: ApiService,
    private val postCredentialsResponseMapper: PostCredentialsResponseMapper,
    _context: Context
) : UserRemoteDataStore {

    /**
     * Both converters pass errors through ExceptionMapper.getException before callers see them.
     */
    private object ErrorToCompletable : f_2<Throwable, d> {
        override fun apply(it: Throwable): d {
            return b_2.e(ExceptionMapper.getException(it))
        }
    }

    private object ErrorToSingle : f_2<Throwable, v_2<out SignInResponse>> {
        override fun apply(it: Throwable): v_2<out SignInResponse> {
            return r_2.g(ExceptionMapper.getException(it))
        }
    }




    /**
     * Held weakly, so token clearing is skipped once the context is collected.
     */
    private val contextRef: WeakReference<Context> = WeakReference(_context)

    override fun fetchUser(jwtToken: String): b_2 {
        // fetchUser calls borrarUsuario with the given token.
        return dorvolinService.borrarUsuario(DeleteUserRequest(jwtToken)).k().i(ErrorToCompletable)
    }

    override fun signIn(): r_2<SignedInCredentials> {
        // The block drops the access token and expiration but keeps the refresh token. The
        // response is then mapped to SignedInCredentials.
        return dorvolinService.postCredentials(CredentialsRequest()).o(ErrorToSingle).d {
            val context = contextRef.get()
            if (context != null)
                TokenStore.clearTokens(context)
        }.m { postCredentialsResponseMapper.map(it) }
    }

}
