/*
 * Suspending lock whose lock and unlock take an optional owner token.
 */
package concurrent.mutex

interface Mutex {
    val isLocked: Boolean

    suspend fun lock(owner: Any? = null)

    fun unlock(owner: Any? = null)
}
