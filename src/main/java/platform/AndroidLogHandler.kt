/*
 * Sends java.util.logging records to AdSpacingHelper.log with the converted level, the message and
 * any throwable; flush and close do nothing.
 */
package platform

import java.util.logging.Handler
import java.util.logging.LogRecord

object AndroidLogHandler : Handler() {
    override fun publish(record: LogRecord) {
        val androidLevel: Int = record.toAndroidLevel()

        AdSpacingHelper.log(record.loggerName, androidLevel, record.message, record.thrown)
    }

    override fun flush() {
    }

    override fun close() {
    }
}
