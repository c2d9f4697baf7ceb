/*
 * Reports an operation's integer progress, then either success or an integer error code.
 */
package app.callbacks

interface ProgressCallback {
    fun onProgress(progress: Int)
    fun onSuccess()
    fun onError(code: Int)
}
