/*
 * Numeric error categories attached to an ErrorBundle; toString gives the bare code, e.g. "2" for
 * TIMEOUT.
 */
package app.error.model

enum class AppError(val code: Long) {
    UNKNOWN(-1),
    NONE(0),
    NO_INTERNET(1),
    TIMEOUT(2)
    ;

    override fun toString(): String {
        return java.lang.Long.toString(code)
    }

    companion object
}
