/*
 * Keeps at most one Disposable and disposes it in onCleared before the base cleanup runs.
 */
package presentation.viewmodel

import androidx.lifecycle.ViewModel
import app.error.model.ErrorBundleBuilder
import io.reactivex.disposables.Disposable

/**
 * ViewModel que libera su suscripción pendiente al limpiarse.
 */
class DisposingViewModel(private val errorBundleBuilder: ErrorBundleBuilder) : ViewModel() {

    private var disposable: Disposable? = null

    override fun onCleared() {
        // The ?. call does nothing while disposable is null.
        disposable?.dispose()
        super.onCleared()
    }

}
