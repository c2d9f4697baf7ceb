package portada

import datasource.RemoteDataSource
import io.reactivex.Completable
import user.data.UserRepository

/**
 * RemoteDataSource over the user stores: the credentials got remotely are kept in the cache store
 * under the account's uid; a deletion goes to the remote store.
 */
class PortadaDataSource(private val userRepository: UserRepository) : RemoteDataSource {

    override fun signIn(uid: String): Completable =
        userRepository.userRemoteDataStore.signIn()
            .flatMapCompletable { userRepository.userCacheDataStore.saveUser(uid, it) }

    override fun deleteUser(token: String): Completable =
        userRepository.userRemoteDataStore.fetchUser(token)
}
