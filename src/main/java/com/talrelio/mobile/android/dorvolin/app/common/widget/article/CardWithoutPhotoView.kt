/*
 * Card with an HTML title and three text slots: name, description and other. bind fills the slots
 * from items in order and hides unused containers. From four items on, the third and later items
 * are merged into the other slot.
 */
package com.talrelio.mobile.android.dorvolin.app.common.widget.article

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import app.binding.CardWithoutPhotoBinding
import extensions.hide

class CardWithoutPhotoView(context: Context): FrameLayout(context) {

    private val binding: CardWithoutPhotoBinding

    init {
        binding = CardWithoutPhotoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(title: String, items: List<String>) {
        binding.tvCardWithoutPhotoTitle.text = HtmlCompat.fromHtml(title, FROM_HTML_MODE_LEGACY)
        // With 0 items the more and description boxes are hidden, but the name view is not. With 1
        // item only the name is filled. With 2 items the name and description are filled and more
        // is hidden. With 3 items all slots are filled.
        when (items.size) {
            0 -> {
                binding.cvCardWithoutPhotoMore.hide()
                binding.cvCardWithoutPhotoDesc.hide()
            }
            1 -> {
                binding.tvCardWithoutPhotoName.text = HtmlCompat.fromHtml(items[0], FROM_HTML_MODE_LEGACY)
                binding.cvCardWithoutPhotoMore.hide()
                binding.cvCardWithoutPhotoDesc.hide()
            }
            2 -> {
                binding.tvCardWithoutPhotoName.text = HtmlCompat.fromHtml(items[0], FROM_HTML_MODE_LEGACY)
                binding.tvCardWithoutPhotoDescription.text = HtmlCompat.fromHtml(items[1], FROM_HTML_MODE_LEGACY)
                binding.cvCardWithoutPhotoMore.hide()
            }
            3 -> {
                binding.tvCardWithoutPhotoName.text = HtmlCompat.fromHtml(items[0], FROM_HTML_MODE_LEGACY)
                binding.tvCardWithoutPhotoDescription.text = HtmlCompat.fromHtml(items[1], FROM_HTML_MODE_LEGACY)
                binding.tvCardWithoutPhotoOther.text = HtmlCompat.fromHtml(items[2], FROM_HTML_MODE_LEGACY)
            }
            else -> {
                binding.tvCardWithoutPhotoName.text = HtmlCompat.fromHtml(items[0], FROM_HTML_MODE_LEGACY)
                binding.tvCardWithoutPhotoDescription.text = HtmlCompat.fromHtml(items[1], FROM_HTML_MODE_LEGACY)
                // For five items A to E, the sublist C, D, E joins to
                // "C<br><br>D<br><br>E<br><br>". Removing the last 8 characters, the length of the
                // postfix, leaves "C<br><br>D<br><br>E".
                val subList = items.subList(2, items.size)
                val text = subList.joinToString( separator = "<br><br>", postfix = "<br><br>")
                // Drop the trailing "<br><br>" postfix
                val textLimapio = text.removeRange(text.length - 8, text.length)
                binding.tvCardWithoutPhotoOther.text = HtmlCompat.fromHtml(textLimapio, FROM_HTML_MODE_LEGACY)
            }
        }

    }
}
