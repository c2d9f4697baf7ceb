package app.api

/**
 * An error answer of an API: its message (the body or the SDK's text) and its code.
 */
class ApiException(message: String, cause: Throwable, val errorCode: Int) : Exception(message, cause) {
    val code: Int = errorCode
}
