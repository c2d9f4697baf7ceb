/*
 * Helpers for view content: dp-to-pixel conversion, Glide image loading with an optional success
 * callback, and HTML text whose links call back into app code instead of opening. setHtmlWithLinks
 * parses the HTML, swaps each URLSpan for a LinkSpan through replaceSpan, then installs
 * LinkMovementMethod so the spans receive taps.
 */
package app.ads

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixvaza.veinte_minutos.R
import kotlin.math.roundToInt

object ContentViews{

    /**
     * Scales by screen density and rounds to the nearest pixel, e.g. 16 dp at density 2.75 gives
     * 44.0, so 44 px; at density 1.5, 24 dp gives 36 px.
     */
    fun dpToPx(value: Int, context: Context): Int = value.times(context.resources.displayMetrics.density).roundToInt()

    fun loadImage(view: ImageView, url: String, callback: (() -> Unit)? = null) {
        Glide.with(view)
            .load(url)
            .listener(ImageLoadListener(callback))
            .into(view)
    }

    fun setHtmlWithLinks(view: TextView, html: String, context: Context, block: (String) -> Unit) {
        val spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val spannable = SpannableStringBuilder(spanned)

        // Route every link click to the given block instead of opening it directly
        spannable.getSpans(0, spanned.length, URLSpan::class.java).forEach {
            val span = LinkSpan(block, it)
            spannable.replaceSpan(it, span)
        }

        view.text = spannable
        view.setLinkTextColor(context.getColor(R.color.accentText))
        // Without this movement method the TextView does not pass taps to ClickableSpan.onClick,
        // so the links would do nothing.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Copies the URLSpan's start, end and flags onto the replacement before removing the original,
     * because those positions can no longer be read once the span is gone.
     */
    private fun SpannableStringBuilder.replaceSpan(target: URLSpan, replacement: ClickableSpan) {
        setSpan(replacement, getSpanStart(target), getSpanEnd(target), getSpanFlags(target))
        removeSpan(target)
    }

    private class LinkSpan(
        private val block: (String) -> Unit,
        private val span: URLSpan
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            // Passes the raw href from the original URLSpan, unresolved, to the block given to
            // setHtmlWithLinks.
            block(span.url)
        }
    }

    /**
     * The callback runs only from onResourceReady, never from onLoadFailed; both return false.
     */
    private class ImageLoadListener(
        private val callback: (() -> Unit)?
    ) : RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?, model: Any?,
            target: Target<Drawable>, isFirstResource: Boolean
        ): Boolean = false

        override fun onResourceReady(
            resource: Drawable, model: Any, target: Target<Drawable>?,
            dataSource: DataSource, isFirstResource: Boolean
        ): Boolean {
            callback?.invoke()
            // Returning false lets Glide go on and set the drawable into the target view itself.
            return false
        }
    }
}
