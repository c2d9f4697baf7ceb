/*
 * Holds the container for a sticky ad and its close button, and exposes both so callers can insert
 * the ad view and handle closing.
 */
package com.talrelio.mobile.android.dorvolin.app.common.widget.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import app.binding.StickyAdBinding

class StickyAdView : FrameLayout {

    /**
     * These getters read the binding on every access, so declaring them above the binding field is
     * fine: they only run after the constructor has set it.
     */
    val ad: FrameLayout
        get() = binding.sticky
    val close: CardView
        get() = binding.close
    private val binding:StickyAdBinding

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        binding = StickyAdBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
