/*
 * Header bar whose back image calls the given activity's onBackPressed and whose title shows the
 * text with its first character upper-cased, at the caption size from TextSizeHelper.
 */
package com.talrelio.mobile.android.dorvolin.app.common.widget.article

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.HeaderBinding
import app.ads.TextSizeHelper

class IxtadexHeaderView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val binding = HeaderBinding.inflate(LayoutInflater.from(context), this, true)

    fun setHeaderTitle(activity: Activity, title: String) {
        binding.backImage.setOnClickListener { activity.onBackPressed() }
        with(binding.titleText) {
            // For example "news" becomes "News"; an empty title stays empty.
            this.text = title.replaceFirstChar { it.uppercase() }
            textSize = TextSizeHelper.getCaptionSize(context)
        }
    }
}
