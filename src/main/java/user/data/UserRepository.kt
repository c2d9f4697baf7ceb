/*
 * Holds the cache and remote user stores together and adds no behaviour.
 */
package user.data

class UserRepository(
    val userCacheDataStore: UserCacheDataStore,
    val userRemoteDataStore: UserRemoteDataStore
)
