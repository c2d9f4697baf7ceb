package app.ads

import a0.f_2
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
import b0.h_2
import com.bumptech.glide.Glide
import com.ixvaza.veinte_minutos.R
import j.a_2
import l.q_2
import kotlin.math.roundToInt

object ContentViews{

    /**
     * Rounds to the nearest pixel: 16 dp at density 2.75 gives 44.
     */
    fun Int.dpToPx(context: Context): Int = this.times(context.resources.displayMetrics.density).roundToInt()

    fun ImageView.loadImage(url: String, callback: (() -> Unit)? = null) {
        Glide.with(this)
            .load(url)
            .F0(ImageLoadListener(callback))
            .h()
            .into(this)
    }

    fun setHtmlWithLinks(view: TextView, html: String, context: Context, block: (String) -> Unit) {
        val spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val spannable = SpannableStringBuilder(spanned)

        // Route every link click to the given block instead of opening it directly
        spannable.getSpans(0, spanned.length, URLSpan::class.java).forEach {
            val span = LinkSpan(block, it)
            spannable.replaceSpan(it, span)
        }

        // Without LinkMovementMethod the replaced spans would never receive clicks.
        view.text = spannable
        view.setLinkTextColor(context.getColor(R.color.accentText))
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun SpannableStringBuilder.replaceSpan(target: URLSpan, replacement: ClickableSpan) {
        // Start, end and flags are read from the target before it is removed; after removal they
        // would no longer be available.
        setSpan(replacement, getSpanStart(target), getSpanEnd(target), getSpanFlags(target))
        removeSpan(target)
    }

    private class LinkSpan(
        private val block: (String) -> Unit,
        private val span: URLSpan
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            block(span.url)
        }
    }

    /**
     * The callback runs only from a, never from b; both return false.
     */
    private class ImageLoadListener(
        private val callback: (() -> Unit)?
    ) : f_2<Drawable> {

        override fun b(
            e: q_2?, model: Any?,
            target: h_2<Drawable>, isFirstResource: Boolean
        ): Boolean = false

        override fun a(
            resource: Drawable, model: Any, target: h_2<Drawable>?,
            dataSource: a_2, isFirstResource: Boolean
        ): Boolean {
            callback?.invoke()
            return false
        }
    }
}
