/*
 * Implements VideoItemView for a large video item. Of the interface calls, only setText changes
 * the layout, by writing the title into tvBigVideoTitle; the placeholder, icon, author and video
 * calls leave the view as it is.
 */
package com.talrelio.mobile.android.dorvolin.app.common.widget.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.BigVideoBinding
import items.VideoItemView

class BigVideoView : LinearLayout, VideoItemView {
    private val binding: BigVideoBinding
    
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // With attachToRoot set to true, the inflated layout becomes this LinearLayout's children.
        binding = BigVideoBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
    }

    override fun showPlaceholder() {
    }

    override fun showIcon() {
    }

    override fun setAuthor(text: String) {

    }

    override fun setText(text: String) {
        binding.tvBigVideoTitle.text = text
    }

    override fun setVideo(video: String) {

    }

    private fun initViews() {

    }
}
