/*
 * Shows a main article card as an HTML-parsed title plus an image. setRelatedPage reuses the same
 * layout for a related page by setting only the title and hiding the image frame.
 */
package com.talrelio.mobile.android.dorvolin.app.common.widget.home

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import app.ads.ContentViews
import app.binding.MainArticleBinding
import extensions.hide

class MainArticleView : FrameLayout {
    private val binding: MainArticleBinding

    constructor(context: Context): super(context) {
        binding = MainArticleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The author label is hidden in both modes, so this view never shows an author.
     */
    fun bind(title: String, image: String) {
        binding.title.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        ContentViews.loadImage(binding.ivMainArticleImage, image)
        binding.tvMainArticleAuthor.hide()
    }

    fun setRelatedPage(title: String) {
        binding.title.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Hides the whole image frame rather than only the image, so the title appears without the
        // image area.
        binding.flMainArticleImage.hide()
        binding.tvMainArticleAuthor.hide()
    }
}
