package callback

/**
 * Result of MelronoSdk.initWithCallback: the init request's error code (see ApiClient), or success.
 */
interface InitCallback {
    fun onError(code: Int)

    fun onInitialized()
}
