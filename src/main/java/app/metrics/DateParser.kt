/*
 * Parses strings shaped like "2021-03-04T05:06:07+0100" into zoned date-times using the
 * "yyyy-MM-dd'T'HH:mm:ssZ" pattern.
 */
package app.metrics

import android.os.Build
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

internal object DateParser {

    fun parseDateTime(dateString: String?): ZonedDateTime? {
        // java.time needs API 26, so older devices get null without any parsing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
            return ZonedDateTime.parse(dateString, formatter)
        }
        return null
    }
}
