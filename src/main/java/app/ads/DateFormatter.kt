/*
 * Converts timestamp strings of the form yyyy-MM-dd'T'HH:mm:ss plus a zone offset into a
 * dd/MM/yyyy date or an HH:mm time in the device's default zone. Both functions build fresh
 * SimpleDateFormat instances on each call, read the input with GMT as the base zone, and return an
 * empty string for blank input.
 */
package app.ads

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object DateFormatter {

    fun formatDate(date: String): String {
        val formatoInicial = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
            Locale.getDefault()
        )
        formatoInicial.timeZone = TimeZone.getTimeZone("GMT")
        val formatoFinal = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        formatoFinal.timeZone = TimeZone.getDefault()
        var output = ""
        if (!date.isBlank()) {
            // A non-blank string that does not match the pattern makes parse throw ParseException,
            // which is not caught here.
            val myDate = formatoInicial.parse(date)

            if (myDate != null) {
                output = formatoFinal.format(myDate)
            }
        }
        return output
    }


    fun formatTime(date: String): String {
        val formatoInicial = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
            Locale.getDefault()
        )
        formatoInicial.timeZone = TimeZone.getTimeZone("GMT")
        val formatoFinal = SimpleDateFormat("HH:mm", Locale.getDefault())
        formatoFinal.timeZone = TimeZone.getDefault()
        var output = ""
        if (!date.isBlank()) {
            val myDate = formatoInicial.parse(date)

            if (myDate != null) {
                output = formatoFinal.format(myDate)
            }
        }
        return output
    }

}
