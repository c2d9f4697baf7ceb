package callback

/**
 * Result of a MelronoSdk request: the response body, or the error code of ApiClient.
 */
interface HttpCallback {
    fun onSuccess(response: String?)

    fun onError(code: Int)
}
