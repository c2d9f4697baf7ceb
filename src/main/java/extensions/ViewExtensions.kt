package extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Takes the view out of the layout. */
fun View.hide() {
    visibility = View.GONE
}

/** Takes the view out of the layout. */
fun View.gone() {
    visibility = View.GONE
}

/** Hides the soft keyboard from the fragment's window, if the fragment has a view. */
fun Fragment.hideKeyboard() {
    val view = view ?: return
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/** Hides the soft keyboard from the given fragment's window (called from within a view's scope). */
fun View.hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()
