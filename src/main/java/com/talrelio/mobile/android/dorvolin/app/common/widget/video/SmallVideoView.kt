/*
 * Fills a small video card for VideoItemView callers with a title in caption-sized text, an author
 * line, a thumbnail loaded from the video string, and an overlay icon that showPlaceholder hides
 * and showIcon shows. Setting the text also flattens the card by turning off compat padding and
 * elevation.
 */
package com.talrelio.mobile.android.dorvolin.app.common.widget.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ads.ContentViews
import app.ads.TextSizeHelper
import app.binding.SmallVideoViewBinding
import extensions.gone
import extensions.hide
import extensions.show
import items.VideoItemView

class SmallVideoView : LinearLayout, VideoItemView {

    private val binding: SmallVideoViewBinding
    
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = SmallVideoViewBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
    }

    private fun initViews() {
    }

    override fun showPlaceholder() {
        binding.flVideoSmallIcon.hide()
    }

    override fun showIcon() {
        binding.flVideoSmallIcon.show()
    }

    override fun setAuthor(text: String) {
        // An empty author removes the author view through gone instead of showing blank text.
        if (text.isNotEmpty()) {
            binding.tvVideoSmallAuthor.text = text
        } else {
            binding.tvVideoSmallAuthor.gone()
        }
    }

    override fun setText(text: String) {
        binding.tvVideoSmallTitle.text = text

        // The size comes from TextSizeHelper for this context and replaces the layout's size each
        // time a title is set.
        binding.tvVideoSmallTitle.textSize = TextSizeHelper.getCaptionSize(context)

        // Without compat padding and with zero elevation, the card draws no shadow and takes no
        // extra shadow padding.
        binding.cvVideoSmall.useCompatPadding = false
        binding.cvVideoSmall.elevation = 0f
    }

    override fun setVideo(video: String) {
        // The video string is handed to ContentViews.loadImage as the thumbnail's image source,
        // not as a playable stream.
        ContentViews.loadImage(binding.ivVideoSmallImage, video)
    }
}
