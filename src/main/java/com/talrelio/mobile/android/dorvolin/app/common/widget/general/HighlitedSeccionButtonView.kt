/*
 * Builds a section row that has a title and a button from an inflated layout, and fills both texts
 * from the view's XML attributes. Callers attach the click action afterwards through setButton.
 */
package com.talrelio.mobile.android.dorvolin.app.common.widget.general

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.ixvaza.veinte_minutos.R
import app.binding.HighlightedSectionButtonBinding

class HighlitedSeccionButtonView : LinearLayout {
    private val binding: HighlightedSectionButtonBinding

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        binding = HighlightedSectionButtonBinding.inflate(LayoutInflater.from(context), this, true)

        // The raw indexes must match the attribute order of the HighlitedSeccionButtonView
        // styleable. Index 1 fills the title and index 0 fills the button, and a missing attribute
        // keeps the layout's default text.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.HighlitedSeccionButtonView, 0, 0)
        val titleText = a.getString(1)
        if (titleText != null) binding.text.text = titleText
        val buttonText = a.getString(0)
        if (buttonText != null) binding.button.text = buttonText
        a.recycle()
    }

    /**
     * Only the button gets the listener, and a later call replaces the earlier one.
     */
    fun setButton(onClick: (View) -> Unit) {
        binding.button.setOnClickListener(onClick)
    }
}
