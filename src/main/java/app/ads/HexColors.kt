/*
 * Turns a color resource into an uppercase hex string without a leading hash.
 */
package app.ads

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object HexColors {
    private val DRAWABLE_TYPE = "drawable"
    private val STRING_TYPE = "string"

    @JvmStatic
    fun getHexColor(context: Context, @ColorRes colorId: Int): String {
        // For example, opaque 0xFF1A2B3C formats as FF1A2B3C, eight digits, and cutting the two
        // alpha digits gives 1A2B3C.
        var hexColor = String.format("%X", ContextCompat.getColor(context, colorId))

        // Drop the alpha channel when present
        if (hexColor.length > 6) {
            hexColor = hexColor.substring(2)
        }

        return hexColor
    }
}
