/*
 * Adapts the NetworkCallback interface to a suspended caller by resuming the held n_2 with either
 * the response or the failure exception.
 */
package network

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import rk.n_2

/**
 * Each instance should receive only one callback, because a continuation can be resumed just once.
 */
class ContinuationCallback(private val continuation: n_2<NetworkResponse>) : NetworkCallback {
    override fun onResponse(request: NetworkRequest, networkResponse: NetworkResponse) {
        continuation.resume(networkResponse)
    }

    override fun onFailure(request: NetworkRequest, e: Exception) {
        continuation.resumeWithException(e)
    }

}
