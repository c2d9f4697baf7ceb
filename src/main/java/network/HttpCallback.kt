package network

/**
 * Answer of a MelronoSdk request: the body on HTTP 200, else the code that ApiClient maps the
 * failure to (1 API error, 2 auth, 3 not found, -1 other).
 */
interface HttpCallback {
    fun onSuccess(response: String?)
    fun onError(code: Int)
}
