/*
 * Shows a previous/next pair whose labels can be overridden from XML attributes. The view only
 * sets the text and adds no click handling.
 */
package com.talrelio.mobile.android.dorvolin.app.common.widget.general

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ixvaza.veinte_minutos.R
import app.binding.PreviousNextBinding

class PreviousNextView : LinearLayout {
    private val binding: PreviousNextBinding

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        binding = PreviousNextBinding.inflate(LayoutInflater.from(context), this, true)
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.PreviousNextView, 0, 0)
        // Index 0 sets the next label and index 1 sets the previous label. An attribute that is
        // absent leaves that label as the layout defines it.
        a.getString(0)?.let { binding.nextText.text = it }
        a.getString(1)?.let { binding.previousText.text = it }
        a.recycle()
    }

}
