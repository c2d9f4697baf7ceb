/*
 * Turns a list of DefaultWidgetModel items into RecyclerView rows with an HTML title and
 * signature, an optional image and a click handler. The host sets the context, listener, title
 * line cap and typeface. The context has to be set before rows are created, because inflation uses
 * it. ListAdapter diffs each submitted list with the callback below, and onBindViewHolder fills
 * rows. Image loads are deferred and checked against the view tag, so a recycled row never shows
 * the wrong picture.
 */
package app.defaultwidget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixvaza.veinte_minutos.R
import app.widget.isValidUrl
import app.widget.setImageUrl as loadImageUrl
import com.dorvolin.melrono.sdk.widgets.MelronoDefaultWidget
import com.dorvolin.melrono.sdk.widgets.model.DefaultWidgetModel

class AltLimitedLinesWidgetAdapter : ListAdapter<DefaultWidgetModel, AltLimitedLinesWidgetAdapter.AltLimitedLinesViewHolder>(object : DiffUtil.ItemCallback<DefaultWidgetModel>() {
    /**
     * Identity is judged by the models' string form, so items whose toString output matches count
     * as the same row and only get a content check.
     */
    override fun areItemsTheSame(
        oldItem: DefaultWidgetModel,
        newItem: DefaultWidgetModel
    ): Boolean = oldItem.toString() == newItem.toString()

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: DefaultWidgetModel,
        newItem: DefaultWidgetModel
    ): Boolean = oldItem == newItem
}) {

    private var clickListener: MelronoDefaultWidget.OnItemClickListener? = null
    private var context: Context? = null
    private var typeface: Typeface? = null
    // Cap on the number of title lines applied on every bind; it stays 5 until setMaxLines changes
    // it.
    private var maxLines: Int = 5

    inner class AltLimitedLinesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title = itemView.findViewById<TextView>(R.id.limitedTitle)
        val signature = itemView.findViewById<TextView>(R.id.limitedSignature)
        val image = itemView.findViewById<ImageView>(R.id.limitedImage)
        val container = itemView.findViewById<LinearLayout>(R.id.limitedContainer)
    }

    fun setContext(context: Context?) {
        this.context = context
    }

    fun setClickListener(listener: MelronoDefaultWidget.OnItemClickListener?) {
        clickListener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AltLimitedLinesViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.widget_item_alt_limited_lines_b_sdk, parent, false)
        return AltLimitedLinesViewHolder(view)
    }

    override fun onBindViewHolder(holder: AltLimitedLinesViewHolder, position: Int) {
        val model = getItem(position)
        // The custom face replaces the font family but keeps each view's current style, so a bold
        // title stays bold.
        if (null != typeface) {
            holder.title.setTypeface(typeface, holder.title.typeface.style)
            holder.signature.setTypeface(typeface, holder.signature.typeface.style)
        }
        holder.title.maxLines = maxLines
        holder.title.text = HtmlCompat.fromHtml(model.articleTitle, HtmlCompat.FROM_HTML_MODE_LEGACY)
        holder.signature.text =
            HtmlCompat.fromHtml(model.articleSig, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // The old picture is wiped and the tag records the URL this row now expects, because the
        // holder may have shown another item before.
        holder.image.setImageDrawable(null)
        holder.image.tag = model.articleImage
        if (model.articleImage.isNotEmpty() && model.articleImage.isValidUrl()) {
            holder.image.post {
                // A holder rebound before the posted load runs carries a newer tag. For example,
                // if it is bound to URL A and then to B, the posted check sees B and skips loading
                // A.
                if (holder.image.tag == model.articleImage) {
                    holder.image.loadImageUrl(model.articleImage)
                }
            }
        }

        holder.container.setOnClickListener {
            clickListener?.onItemClick(model)
        }
    }


    fun setMaxLines(maxLines: Int) {
        this.maxLines = maxLines
        // Rebinds every row so that rows already on screen get the new cap.
        notifyDataSetChanged()
    }

    fun setTypeface(typeface: Typeface) {
        this.typeface = typeface
        notifyDataSetChanged()
    }
}
