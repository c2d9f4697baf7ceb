package error

/**
 * An [Exception] that wraps a [Throwable] which is not itself an [Exception].
 */
class WrappedException(cause: Throwable) : Exception(cause)
