package datasource

import io.reactivex.Completable

/**
 * The account's remote work: its sign-in to the REST API (an OAuth token pair kept for the
 * account) and its deletion.
 */
interface RemoteDataSource {
    fun signIn(uid: String): Completable

    fun deleteUser(token: String): Completable
}
