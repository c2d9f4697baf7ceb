package user.data

import app.auth2.SignedInCredentials
import bj.b_2

/**
 * saveUser keys credentials by id; both operations return b_2.
 */
interface UserCacheDataStore {
  fun saveUser(id: String, credentials: SignedInCredentials): b_2

  fun clearUsers(): b_2
}
