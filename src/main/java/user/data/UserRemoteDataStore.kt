package user.data

import app.auth2.SignedInCredentials
import bj.b_2
import bj.r_2

/**
 * Provide [SignedInCredentials] data via remote datasource.
 */
interface UserRemoteDataStore {
  fun observeUser(): r_2<SignedInCredentials>
  /**
   * Takes a uid and returns b_2, not the fetched credentials.
   */
  fun fetchUser(uid: String): b_2
}
