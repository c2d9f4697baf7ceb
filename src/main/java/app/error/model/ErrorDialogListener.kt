package app.error.model

import app.logging.Logger

interface ErrorDialogListener {
    fun onDialogResult(id: Long, result: Boolean)
    /**
     * Cancelling only logs by default; implementers override it to react.
     */
    fun onDialogCancelled(id: Long) {
        Logger.INSTANCE.info("User cancelled error dialog")
    }
}
