package com.talrelio.mobile.android.dorvolin.app.common.widget.explora

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.ExploraViewBinding
import com.ixvaza.veinte_minutos.R

class ExploraView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val binding = ExploraViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Index 0 is the first attribute of R.styleable.ExploraView; it is null when the XML omits
        // it, and the layout's own title then stays.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ExploraView, 0, 0)
        val str = typedArray.getString(0)
        typedArray.recycle()
        if (str != null)
            setExploraTitle(str)
    }

    fun setExploraTitle(title: String) {
        binding.titleText.text = title
    }

    fun getRecycler() = binding.recyclerView

    fun setTodosButton(listener: (View) -> Unit) {
        binding.viewAllText.setOnClickListener { listener.invoke(it) }
    }
}
