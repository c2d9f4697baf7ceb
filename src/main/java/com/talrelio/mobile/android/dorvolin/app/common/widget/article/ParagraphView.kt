/*
 * Paragraph view that renders an HTML string and keeps its links tappable. Both constructors
 * inflate the same binding, so it works when built in code or inflated from XML.
 */
package com.talrelio.mobile.android.dorvolin.app.common.widget.article

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import app.binding.ParagraphBinding

class ParagraphView: FrameLayout {

    private val binding: ParagraphBinding

    constructor(context: Context) : super(context) {
        binding = ParagraphBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ParagraphBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setText(text: String) {
        val spanned = HtmlCompat.fromHtml(text, FROM_HTML_MODE_LEGACY)
        // Without this movement method, URLSpans from the parsed HTML are drawn as links but do
        // not respond to taps.
        binding.tvParagraph.movementMethod = LinkMovementMethod.getInstance()
        binding.tvParagraph.text = spanned
    }

    /**
     * TextView treats this float as scaled pixels (sp).
     */
    fun setTextSize(size: Float) {
        binding.tvParagraph.textSize = size
    }

}
