package logging

/**
 * Pluggable destination for log messages, reported exceptions and the
 * user-id correlation key. Each implementation forwards to its own
 * crash-reporting backend.
 */
interface LogSink {

    /** Logs [message] under [priority]; when [tag] is given the line is
     *  prefixed with the priority letter and the tag. */
    fun log(priority: Int, tag: String?, message: String)

    /** Correlate subsequent events with a stable user id. Empty values are
     *  filtered inside each implementation. */
    fun setUserId(userId: String)

    /** Report a non-fatal exception. */
    fun recordException(throwable: Throwable)


}
