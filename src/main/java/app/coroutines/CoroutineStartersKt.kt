package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import rk.COMPLETING_WAITING_CHILDREN
import rk.CompletedExceptionally
import rk.unboxState
import rk.w2_2
import wk.ScopeCoroutine
import wk.restoreThreadContext
import wk.updateThreadContext

/**
 * Runs the block in the current thread under the completion's thread context and resumes
 * the completion with its result unless the block suspended.
 */
@Suppress("UNCHECKED_CAST")
internal fun <R, T> (suspend R.() -> T).startCoroutineDirect(receiver: R, completion: Continuation<T>) {
    // All resumption goes through the probe-wrapped continuation so debug probes see this
    // coroutine.
    val probeCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // The thread context is switched only for the synchronous part and restored even when the
        // block throws.
        val value = updateThreadContext(context, null)
        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, probeCompletion)
        } finally {
            restoreThreadContext(context, value)
        }
    } catch (e: Throwable) {
        // A synchronous throw completes the continuation exceptionally and does not escape to the
        // caller.
        probeCompletion.resumeWithException(e)
        return
    }
    // When the block suspended, the coroutine resumes completion itself later.
    if (result !== COROUTINE_SUSPENDED) {
        probeCompletion.resume(result as T)
    }
}

/**
 * Starts the block directly in [coroutine] and returns its unboxed result,
 * or [COROUTINE_SUSPENDED] while the coroutine is not complete yet.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T, R> runUnconfinedOrSuspend(coroutine: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
    val result: Any? = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, coroutine)
    } catch (e: Throwable) {
        // A thrown exception becomes a completed-exceptionally result, so makeCompletingOnce
        // treats it like any other outcome.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = coroutine.makeCompletingOnce(result)
    // Children are still running, so the caller has to suspend until they finish.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) throw state.cause
    return unboxState(state)
}

/**
 * Like [runUnconfinedOrSuspend], but a failure raised for [coroutine] itself is not rethrown;
 * only the block's own failure is.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T, R> runUnconfinedOrSuspendCancellable(coroutine: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
    var result: Any? = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, coroutine)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) {
        result = COROUTINE_SUSPENDED
    } else {
        val state = coroutine.makeCompletingOnce(result)
        if (state === COMPLETING_WAITING_CHILDREN) {
            result = COROUTINE_SUSPENDED
        } else if (state is CompletedExceptionally) {
            val cause = state.cause
            // Rethrow unless the cause is a w2_2 whose a is this same coroutine.
            if (cause !is w2_2 || cause.a !== coroutine) {
                throw cause
            }
            // Even then, an exception thrown by the block itself is still rethrown.
            if (result is CompletedExceptionally) {
                throw result.cause
            }
        } else {
            result = unboxState(state)
        }
    }
    return result
}
