package ui

import android.view.View
import extensions.hide
import extensions.show

/**
 * Shows and hides views from code that calls static helpers (the five ViewUtils imports joined here).
 */
object ViewUtils {
    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun hide(view: View) = view.hide()
}
