package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException
import wk.resumeCancellableWith

/**
 * Calls the specified suspending block with a given completion continuation.
 * This function can be used to launch a new coroutine from a non-suspending function.
 *
 * It should be used with a care.
 */
fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    // If creating or starting the coroutine throws, completion receives the exception and the
    // caller sees it rethrown too.
    runSafely(completion) {
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    }
}

/**
 * Start-up failures are reported to caller, not to this continuation.
 */
public fun Continuation<Unit>.startCoroutineUndispatched(caller: Continuation<*>) {
    runSafely(caller) {
        intercepted().resumeCancellableWith(Result.success(Unit))
    }
}

/**
 * Inline, so the block is not allocated as a lambda object.
 */
private inline fun runSafely(completion: Continuation<*>, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        resumeWithFailureAndRethrow(completion, e)
    }
}

// Hands the failure to the completion and still lets it propagate to the caller.
private fun resumeWithFailureAndRethrow(completion: Continuation<*>, e: Throwable): Nothing {
    completion.resumeWithException(e)
    throw e
}
