/*
 * Header bar for an article screen, with back, save and share icons over an inflated
 * ArticleHeaderBinding. Callers wire the back and save clicks with lambdas and swap the save icon
 * with setGuardado. They call setShareData so the share icon opens a system chooser with the
 * flattened title and url. Until setShareData runs, this class sets no click listener on the share
 * icon.
 */
package com.talrelio.mobile.android.dorvolin.app.common.widget.article

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import app.binding.ArticleHeaderBinding
import com.ixvaza.veinte_minutos.R
import extensions.hide
import extensions.show

class ArticleHeaderView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val binding = ArticleHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    fun setOnBackListener(action: () -> Unit) = binding.ivHeaderBack.setOnClickListener {
        action.invoke()
    }

    fun showBackButton() = binding.ivHeaderBack.show()

    fun setSavedListener(saveListener: () -> Unit) = binding.ivHeaderSave.setOnClickListener {
        saveListener.invoke()
    }

    /**
     * true shows the saved_on drawable and false shows saved_off. Only the image changes; the
     * click listener is left as it was.
     */
    fun setGuardado(guardado: Boolean) {
        if (guardado) {
            binding.ivHeaderSave.setImageResource(R.drawable.ic_saved_on)
        } else {
            binding.ivHeaderSave.setImageResource(R.drawable.ic_saved_off)
        }
    }

    /**
     * The colour filter stays on the ImageView when setGuardado later swaps the drawable, so the
     * disabled tint persists.
     */
    fun disableSaveIcon() {
        binding.ivHeaderSave.setColorFilter(ContextCompat.getColor(context, R.color.saved_disabled))
    }

    fun hideActions() {
        binding.ivHeaderSave.hide()
        binding.ivHeaderShare.hide()
    }

    fun setShareData(url: String, title: String) {
        // Flattens the HTML title to text and appends the url after a space. Title "A &amp; B"
        // with url "u" gives "A & B u".
        val matter = "${HtmlCompat.fromHtml(title, FROM_HTML_MODE_LEGACY)} $url"
        binding.ivHeaderShare.setOnClickListener {
            shareArticle(matter, it)
        }
    }

    /**
     * Wraps the text in a plain-text ACTION_SEND intent and starts a chooser from this view's
     * context.
     */
    private fun shareArticle(stringToSend: String, view: View) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, stringToSend)
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(sendIntent, "Comparte esta noticia")
        context.startActivity(shareIntent)
    }
}
