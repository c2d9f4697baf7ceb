/*
 * Returns the COROUTINE_SUSPENDED marker through a static method that Java code can call.
 */
package coroutines.internal

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

object CoroutineIntrinsics {
    @JvmStatic
    fun coroutineSuspended(): Any = COROUTINE_SUSPENDED
}
