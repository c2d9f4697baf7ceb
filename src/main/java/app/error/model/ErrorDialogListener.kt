/*
 * Receives the outcome of an error dialog by its id; by default, cancelling only logs.
 */
package app.error.model

import logging.Logger

interface ErrorDialogListener {
    fun onDialogResult(id: Long, result: Boolean)
    fun onDialogCancelled(id: Long) {
        Logger.info("User cancelled error dialog")
    }
}
