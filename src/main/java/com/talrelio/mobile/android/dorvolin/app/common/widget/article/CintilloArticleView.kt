/*
 * Banner line showing an HTML title. setTitle only sets the text. setTitleTopics also replaces the
 * root background with colorBackgroundList, and a later setTitle does not undo that.
 */
package com.talrelio.mobile.android.dorvolin.app.common.widget.article

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import app.binding.CintilloArticleBinding
import com.ixvaza.veinte_minutos.R

class CintilloArticleView(context: Context) : FrameLayout(context) {

    private val binding: CintilloArticleBinding

    init {
        binding = CintilloArticleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setTitle(title: String) {
        binding.tvCintilloTitle.text = HtmlCompat.fromHtml(title, FROM_HTML_MODE_LEGACY)
    }
    fun setTitleTopics(title: String){
        binding.tvCintilloTitle.text = HtmlCompat.fromHtml(title, FROM_HTML_MODE_LEGACY)
       // Loading a colour resource through getDrawable yields a ColorDrawable of that colour.
       binding.rootContainer.background = context.getDrawable(R.color.colorBackgroundList)
    }
}
