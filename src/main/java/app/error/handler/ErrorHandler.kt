package app.error.handler

import app.error.model.ErrorBundle

/*
 * Interface for received error handlers
 */
interface ErrorHandler {
    /**
     * Receives a bundle that is already built; each implementation decides how to surface it.
     */
    fun handle(errorBundle: ErrorBundle)
}
