package user.data

import app.auth2.SignedInCredentials
import io.reactivex.Completable

/**
 * saveUser keys credentials by id; both operations return a Completable.
 */
interface UserCacheDataStore {
  fun saveUser(id: String, credentials: SignedInCredentials): Completable

  fun clearUsers(): Completable
}
