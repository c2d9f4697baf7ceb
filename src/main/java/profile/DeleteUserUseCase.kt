package profile

import app.response.DeleteUserRequest
import com.talrelio.mobile.android.dorvolin.datasources.noticia.remote.DorvolinService
import error.ExceptionMapper
import executor.Cache
import executor.LocalCache
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Deletes the account that the token names through the REST API (api/v1/user/delete); an error
 * answer arrives as the ApiException of ExceptionMapper.
 */
class DeleteUserUseCase(
    private val dorvolinService: DorvolinService,
    private val cache: Cache,
    private val localCache: LocalCache
) {
    fun execute(token: String): Completable =
        dorvolinService.borrarUsuario(DeleteUserRequest(token))
            .ignoreElements()
            .onErrorResumeNext { error: Throwable -> Completable.error(ExceptionMapper.toException(error)) }
            .subscribeOn(Schedulers.from(cache))
            .observeOn(localCache.scheduler)
}
