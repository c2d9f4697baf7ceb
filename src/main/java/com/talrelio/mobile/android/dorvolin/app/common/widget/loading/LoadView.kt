/*
 * Builds a loading widget by inflating its bound layout and then the loading layout into this same
 * RelativeLayout, so the children of both layouts end up stacked together inside this view.
 */
package com.talrelio.mobile.android.dorvolin.app.common.widget.loading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.binding.LoadViewBinding
import com.ixvaza.veinte_minutos.R

class LoadView : RelativeLayout {

    private val binding: LoadViewBinding
    
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = LoadViewBinding.inflate(LayoutInflater.from(context), this)

        inflateLoadingLayout()
    }

    private fun inflateLoadingLayout() {
        // Passing this as the root attaches the loading layout's views directly to this view, and
        // they sit on top of the views that the binding added earlier.
        LayoutInflater.from(context).inflate(R.layout.view_loading, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }
}
