package extensions

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

/** Shows or hides a view (for the callers that pass the view). */
object ViewUtils {
    fun show(view: View) = view.show()

    fun hide(view: View) = view.hide()
}

fun show(view: View) = view.show()

fun hide(view: View) = view.hide()

/** The click of a text made clickable by makeClickable. */
interface ClickableSpanListener {
    fun onClick(widget: View)
}

/** Makes the whole text of the view one link of the given colour. */
fun makeClickable(textView: TextView, color: Int, listener: ClickableSpanListener) {
    val text = SpannableString(textView.text)
    text.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = listener.onClick(widget)
    }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text.setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    textView.text = text
    textView.movementMethod = LinkMovementMethod.getInstance()
}

/** Runs the block when both values are present. */
inline fun <A, B> ifNotNull(a: A?, b: B?, block: (A, B) -> Unit) {
    if (a != null && b != null) block(a, b)
}
