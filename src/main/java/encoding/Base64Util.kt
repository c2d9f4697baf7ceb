/*
 * Converts strings to and from Base64 using UTF-8 bytes, mapping empty input to an empty result.
 */
package encoding

import android.util.Base64

object Base64Util {

    fun encode(text: String): String {
        if (text.isEmpty()) {
            return ""
        }

        val data = text.encodeToByteArray()
        // DEFAULT flags wrap long output into lines and end it with a newline, so the result may
        // contain line breaks.
        return Base64.encode(data, Base64.DEFAULT).toString(Charsets.UTF_8)
    }

    fun decode(text: String): String {
        if (text.isEmpty()) {
            return ""
        }

        // Malformed Base64 raises IllegalArgumentException, which is logged and turned into an
        // empty string.
        return try {
            val data = Base64.decode(text, Base64.DEFAULT)
            data.toString(Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            ""
        }
    }
}
