/*
 * Live-coverage banner with the same shape as LastMinuteView, over LiveBinding. bind renders the
 * LiveLastMinute title and text from HTML. It sets the root click to the first listener and the
 * close icon to the second, and rebinding replaces both.
 */
package com.talrelio.mobile.android.dorvolin.app.common.widget.article

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import app.article.LiveLastMinute
import app.binding.LiveBinding

class LiveView(context: Context) : FrameLayout(context) {

    private val binding: LiveBinding = LiveBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(live: LiveLastMinute, onClickLiveListener: View.OnClickListener, onCloseClickLiveListener: View.OnClickListener) {
        binding.tvLiveTitle.text = HtmlCompat.fromHtml(live.title, FROM_HTML_MODE_LEGACY)
        binding.tvLiveDescription.text = HtmlCompat.fromHtml(live.text, FROM_HTML_MODE_LEGACY)
        binding.root.setOnClickListener(onClickLiveListener)
        binding.ivLiveClose.setOnClickListener(onCloseClickLiveListener)

    }
}
