package com.talrelio.mobile.android.dorvolin.app.common.widget.general.card_text_bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import app.binding.ViewCardTextBottomBinding

/**
 * Only the XML constructor exists, so this card can be inflated from layouts but cannot be built
 * from a lone Context.
 */
class ViewCardTextBottom : CardView {
    private val binding: ViewCardTextBottomBinding

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        binding = ViewCardTextBottomBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {}

    /**
     * Función para poner un background
     *
     * @param color color para el background
     */
    fun setBackground(color:Int) {
        // Colours the inner card view from the binding, not this CardView itself.
        binding.flCardTextBottom.setBackgroundColor(color)
    }

    /**
     * Función para poner el texto del título inferiror
     *
     * @param text
     */
    fun setText(text: String) {
        binding.tvCardTextBottomTitle.text = text
    }
}
