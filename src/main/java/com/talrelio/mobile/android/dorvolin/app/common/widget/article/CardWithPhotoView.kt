/*
 * Card showing an HTML title, a remote image, description lines and an optional extra block. bind
 * chooses the layout from the number of description lines. With none, the name and description
 * boxes are hidden. With one, only the name is shown. With two or more, the first line is the name
 * and all lines, the first included, are joined by blank lines as the description.
 */
package com.talrelio.mobile.android.dorvolin.app.common.widget.article

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import app.ads.ContentViews
import app.binding.CardWithPhotoBinding
import extensions.hide
import extensions.show

class CardWithPhotoView(context: Context) : FrameLayout(context) {

    private val binding: CardWithPhotoBinding

    init {
        binding = CardWithPhotoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(title: String, image: String, description: List<String>,more: String?) {
        binding.tvCardWithPhotoTitle.text = HtmlCompat.fromHtml(title, FROM_HTML_MODE_LEGACY)
        ContentViews.loadImage(binding.ivCardWithPhoto, image)
        when (description.size) {
            0 -> {
                binding.tvCardWithPhotoName.hide()
                binding.cvCardWithPhotoDesc.hide()
            }
            1 -> {
                binding.tvCardWithPhotoName.text = HtmlCompat.fromHtml(description[0], FROM_HTML_MODE_LEGACY)
                binding.cvCardWithPhotoDesc.hide()
            }
            else -> {
                val text = description.joinToString( separator = "<br><br>")
                binding.tvCardWithPhotoName.text = HtmlCompat.fromHtml(description[0], FROM_HTML_MODE_LEGACY)
                binding.tvCardWithPhotoDescription.text = HtmlCompat.fromHtml(text, FROM_HTML_MODE_LEGACY)
            }
        }


        // The more box is shown only for a non-blank string. For null or blank input nothing here
        // hides it, so its visibility stays as the layout or an earlier bind left it.
        more?.let {
            if (!it.isBlank()) {
                binding.tvCardWithPhotoOther.text = HtmlCompat.fromHtml(it, FROM_HTML_MODE_LEGACY)
                binding.cvCardWithPhotoMore.show()
            }
        }
    }
}
