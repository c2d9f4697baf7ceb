/*
 * Image view that keeps its measured width and forces its height to three quarters of it, giving a
 * 4:3 box.
 */
package com.dorvolin.melrono.sdk.triggers.models

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import math.FloatMath

/**
 * Internal usage
 */
class AspectRatioImageView internal constructor(context: Context?, attrs: AttributeSet?) :
    ImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        // For a measured width of 400 px the height becomes 300.
        val height = FloatMath.round(width * 0.75f)
        setMeasuredDimension(width, height)
    }
}
