/*
 * Wraps a divider layout in a LinearLayout. Both constructors inflate the same binding and attach
 * it to this view, so the divider can be built from code as well as from XML; it reads no
 * attributes.
 */
package com.talrelio.mobile.android.dorvolin.app.common.widget.general

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.DividerBinding

class DividerView : LinearLayout {
    private val binding: DividerBinding

    constructor(context: Context): super(context) {
        binding = DividerBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        binding = DividerBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {
    }

}
