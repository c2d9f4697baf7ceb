/*
 * Related-news row that renders an HTML string in its title and shows either an icon or a script
 * text view. setHtmlText sets the title text size, while setData sets the primary text color
 * instead. setIcon asks IconMapper which of the two views to make visible.
 */
package com.talrelio.mobile.android.dorvolin.app.common.widget.article

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import com.ixvaza.veinte_minutos.R
import app.binding.RelatedNewsBinding
import extensions.hide
import extensions.show
import app.ads.IconMapper
import app.ads.TextSizeHelper

class RelatedNewsView(context: Context) : FrameLayout(context) {

    private val binding = RelatedNewsBinding.inflate(LayoutInflater.from(context), this, true)

    fun setHtmlText(text: String) {
        with(binding.title) {
            // Legacy mode separates block elements such as paragraphs with blank lines.
            this.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            textSize = TextSizeHelper.getTitleSize(this@RelatedNewsView.context)
        }
    }

    fun setData(text: String) {
        with(binding.title) {
            this.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            setTextColor(this@RelatedNewsView.context.getColor(R.color.colorPrimaryText))
        }
    }

    fun setIcon(iconName: String){
        // A resource id of 0 means no icon is mapped for this name, so the script view is shown
        // and the icon is hidden.
        if (IconMapper.getIconRes(iconName) == 0){
            showScriptLayout()
        } else {
            showIconLayout()

            with(binding.imgRelatedNewsIcon) {
                setImageResource(IconMapper.getIconRes(iconName))
            }
        }
    }

    private fun showIconLayout() {
        with(binding){
            tvRelatedNewsScript.hide()
            imgRelatedNewsIcon.show()
        }
    }

    private fun showScriptLayout() {
        with(binding){
            tvRelatedNewsScript.show()
            imgRelatedNewsIcon.hide()
        }
    }
}
