package usecase

import datasource.RemoteDataSource
import executor.Cache
import executor.LocalCache
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * After the account's sign-in: signs the account in to the REST API (its OAuth token pair, kept
 * with its uid), off the main thread, answering on it.
 */
class SignInUseCase(
    private val remoteDataSource: RemoteDataSource,
    private val cache: Cache,
    private val localCache: LocalCache
) {
    fun execute(uid: String): Completable =
        remoteDataSource.signIn(uid)
            .subscribeOn(Schedulers.from(cache))
            .observeOn(localCache.scheduler)
}
