/*
 * Closed set of eight stateless singleton states, so when expressions over it can be exhaustive
 * without else.
 */
package app.wellenor

sealed class SealedState {

    object Loading : SealedState()
    object Success : SealedState()
    object Failure : SealedState()
    object Empty : SealedState()
    object Offline : SealedState()
    object Timeout : SealedState()
    object Retry : SealedState()
    object Cancelled : SealedState()
}
