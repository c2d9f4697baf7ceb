package com.talrelio.mobile.android.dorvolin.app.common.widget.general.sticker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import app.binding.StickerBinding

/**
 * Each setter overwrites only its own field, so a reused sticker keeps its earlier values until
 * each one is set again.
 */
class ViewSticker : CardView {
    private val binding: StickerBinding

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        binding = StickerBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {
    }

    /**
     * Función para añadir la imagen del sticker
     *
     * @param context para cargar la imagen
     * @param image la imagen
     */
    fun loadImage(context: Context, image: String) {
        // Glide ties the request to the lifecycle of the given context, which may not be this
        // view's own. The image string is passed to Glide as the load model.
        Glide.with(context).load(image).into(binding.image)
    }

    /**
     * Función para añadir un texto al sticker
     *
     * @param text texto del sticker
     */
    fun setText(text: String) {
        binding.description.text = text
    }

    /**
     * Función para añadir una descripción al sticker
     *
     * @param tema descripción del sticker
     */
    fun setTema(tema: String) {
        binding.theme.text = tema
    }

    /**
     * Función para añadir la hora al sticker
     *
     * @param hora
     */
    fun setHora(hora: String) {
        binding.time.text = hora
    }
}
