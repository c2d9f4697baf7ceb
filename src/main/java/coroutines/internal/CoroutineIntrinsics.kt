package coroutines.internal

object CoroutineIntrinsics {
    /**
     * JvmStatic makes this a static method for Java callers.
     */
    @JvmStatic
    fun coroutineSuspended(): Any = CoroutineSingletons.COROUTINE_SUSPENDED
}
