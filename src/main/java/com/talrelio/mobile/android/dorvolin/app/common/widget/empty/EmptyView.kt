/*
 * Empty-state layout whose retry button forwards clicks to emptyListener. The listener is read at
 * click time, so it can be set after construction, and while it is null the click does nothing.
 */
package com.talrelio.mobile.android.dorvolin.app.common.widget.empty

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.binding.EmptyViewBinding
import listeners.EmptyListener

class EmptyView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    private val binding = EmptyViewBinding.inflate(LayoutInflater.from(context), this)

    var emptyListener: EmptyListener? = null

    init {
        setupClickListener()
    }

    private fun setupClickListener() {
        binding.btnEmptyViewRetry.setOnClickListener { emptyListener?.onEmpty() }
    }
}
