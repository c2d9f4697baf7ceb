/*
 * Breaking-news banner bound to a LiveLastMinute. Its title and text are rendered from HTML; a tap
 * anywhere on the root runs the first listener, and the close icon runs the second. The view keeps
 * no state of its own, and calling bind again replaces both listeners.
 */
package com.talrelio.mobile.android.dorvolin.app.common.widget.article

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import app.article.LiveLastMinute
import app.binding.LastMinuteViewBinding

class LastMinuteView(context: Context): FrameLayout(context) {

    private val binding: LastMinuteViewBinding = LastMinuteViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(lastMinute: LiveLastMinute, onClickLastMinuteListener: View.OnClickListener, onCloseClickLastMinuteListener: View.OnClickListener) {
        binding.tvLastMinuteTitle.text = HtmlCompat.fromHtml(lastMinute.title, FROM_HTML_MODE_LEGACY)
        binding.tvLastMinuteDescription.text = HtmlCompat.fromHtml(lastMinute.text, FROM_HTML_MODE_LEGACY)
        binding.root.setOnClickListener(onClickLastMinuteListener)
        binding.ivLastMinuteClose.setOnClickListener(onCloseClickLastMinuteListener)
    }
}
