/*
 * Fact-sheet card with a title, an image loaded through ContentViews.loadImage, and director,
 * genre, country and summary texts. bind renders every text argument as legacy-mode HTML, so tags
 * and entities show as formatted text. Each call overwrites every field, and empty strings leave
 * their views visible but blank.
 */
package com.talrelio.mobile.android.dorvolin.app.common.widget.article

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import app.ads.ContentViews
import app.binding.DataSheetBinding

class DataSheetView(context: Context) : FrameLayout(context) {

    private val binding: DataSheetBinding

    init {
        binding = DataSheetBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(title: String, image: String, director: String, genre: String, country: String, summary: String) {
        binding.tvDataSheetTitle.text = HtmlCompat.fromHtml(title, FROM_HTML_MODE_LEGACY)
        ContentViews.loadImage(binding.ivDataSheet, image)
        binding.tvDataSheetDirector.text = HtmlCompat.fromHtml(director, FROM_HTML_MODE_LEGACY)
        binding.tvDataSheetGenere.text = HtmlCompat.fromHtml(genre, FROM_HTML_MODE_LEGACY)
        binding.tvDataSheetCountry.text = HtmlCompat.fromHtml(country, FROM_HTML_MODE_LEGACY)
        binding.tvDataSheetSinopsis.text = HtmlCompat.fromHtml(summary, FROM_HTML_MODE_LEGACY)
    }
}
