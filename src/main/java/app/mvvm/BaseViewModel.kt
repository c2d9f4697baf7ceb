/*
 * Gives view models a shared one-shot event channel and an abstract Completable observer that
 * routes errors. An ApiException with code 401 becomes UiEvent.Unauthorized on that channel, and
 * every other throwable goes to the subclass's onNonAuthError.
 */
package app.mvvm

import androidx.lifecycle.ViewModel
import app.api.ApiException
import io.reactivex.observers.DisposableCompletableObserver

abstract class BaseViewModel : ViewModel() {
     /**
      * Being lateinit, it must be assigned before a CommonErrorHandler is built from it, or
      * reading it throws.
      */
     lateinit var commonLiveEvent: SingleLiveEvent<UiEvent>

    abstract class CommonErrorHandler(
        private val commonLiveEvent: SingleLiveEvent<UiEvent>
    ) : DisposableCompletableObserver()   {

        override fun onError(e: Throwable) {
            if (e is ApiException) {
                when (e?.code) {
                    401 -> {
                        commonLiveEvent.value = UiEvent.Unauthorized
                    }

                    else -> {
                        onNonAuthError(e!!)
                    }
                }
            } else {
                onNonAuthError(e!!)
            }
        }

        abstract fun onNonAuthError(e: Throwable)

    }
}
