/*
 * Keeps an ImageView at a 4:3 shape by letting the parent decide the width and deriving the height
 * from it.
 */
package com.dorvolin.melrono.sdk.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import math.FloatMath

/**
 * ImageView whose height is three quarters of its measured width.
 */
class AspectRatioImageView(
    context: Context?,
    attrs: AttributeSet?
) : ImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        // Runs after super.onMeasure so measuredWidth is set. A width of 200 gives a height of
        // 150, whatever the height spec asked for.
        setMeasuredDimension(width, FloatMath.ceil(width.toFloat() * .75f))
    }
}
