package app.mvvm

// Gestor de eventos
sealed class UiEvent {
    /**
     * Posted by BaseViewModel.CommonErrorHandler when an ApiException carries code 401.
     */
    object Unauthorized : UiEvent()
}
