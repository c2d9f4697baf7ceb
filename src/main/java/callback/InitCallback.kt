package callback

/**
 * Answer of MelronoSdk.initWithCallback.
 */
interface InitCallback {
    fun onInitialized()
    fun onError(code: Int)
}
