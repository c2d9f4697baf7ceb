/*
 * Builds a titled list block: the title comes from the XML attribute at index 0, and the embedded
 * RecyclerView is handed out to callers.
 */
package com.talrelio.mobile.android.dorvolin.app.common.widget.general

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixvaza.veinte_minutos.R
import app.binding.ListTitleBinding

class ListTitleView : LinearLayout {
    private val binding: ListTitleBinding

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        binding = ListTitleBinding.inflate(LayoutInflater.from(context), this, true)
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ListTitleView, 0, 0)
        val text = a.getString(0)
        // A null result, meaning the attribute is absent, leaves the layout's own title text in
        // place.
        if (text != null) binding.tvListTitle.text = text
        a.recycle()
    }

    /**
     * Callers must set the adapter and layout manager on this RecyclerView themselves, because
     * this view configures neither.
     */
    fun getRecyclerView(): RecyclerView = binding.rvListTitle
}
