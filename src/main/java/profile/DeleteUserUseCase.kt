package profile

import datasource.RemoteDataSource
import executor.Cache
import executor.LocalCache
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Deletes the account that the token names (api/v1/user/delete), off the main thread, answering
 * on it; an error answer arrives as the ApiException of ExceptionMapper.
 */
class DeleteUserUseCase(
    private val remoteDataSource: RemoteDataSource,
    private val cache: Cache,
    private val localCache: LocalCache
) {
    fun execute(token: String): Completable =
        remoteDataSource.deleteUser(token)
            .subscribeOn(Schedulers.from(cache))
            .observeOn(localCache.scheduler)
}
