package app.token

/**
 * The bearer token that the REST API's requests carry, and a way to get a new one.
 */
interface TokenProvider {
    fun getAccessToken(): String?

    fun refreshToken(): String?
}
