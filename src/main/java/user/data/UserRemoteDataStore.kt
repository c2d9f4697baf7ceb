package user.data

import app.auth2.SignedInCredentials
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Provide [SignedInCredentials] data via remote datasource.
 */
interface UserRemoteDataStore {
  fun signIn(): Observable<SignedInCredentials>
  /**
   * Takes a uid and returns a Completable, not the fetched credentials.
   */
  fun fetchUser(uid: String): Completable
}
