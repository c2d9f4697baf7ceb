/*
 * Shows saved news items in a RecyclerView through ListAdapter, whose DiffUtil callback matches
 * rows by id and compares their contents with equals. onCreateViewHolder inflates the row binding
 * and records the parent's context, which the view holders then use for the caption text size.
 * Each bind sets the image, HTML title and formatted date, hides the image or date view when its
 * field is empty, and attaches a click that passes the bound item to the listener. The listener is
 * held weakly, so clicks do nothing before setListener is called or after the listener is
 * collected.
 */
package app.saved

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ads.ContentViews
import app.ads.DateFormatter
import app.ads.TextSizeHelper
import app.article.SavedNews
import app.binding.SavedItemBinding
import ui.ViewUtils
import java.lang.ref.WeakReference

class SavedAdapter : ListAdapter<SavedNews, SavedAdapter.SavedViewHolder>(object : DiffUtil.ItemCallback<SavedNews>() {
    override fun areContentsTheSame(oldItem: SavedNews, newItem: SavedNews): Boolean = oldItem == newItem

    /**
     * Example: an item whose id stays the same but whose title changes counts as the same row with
     * changed contents, so its row is rebound in place rather than removed and inserted.
     */
    override fun areItemsTheSame(oldItem: SavedNews, newItem: SavedNews): Boolean = oldItem.id == newItem.id
}) {
    private var listener: WeakReference<OnItemClickListener>? = null
    // Set in onCreateViewHolder, which RecyclerView always calls before binding a holder it
    // creates, so bind never reads it uninitialized.
    private lateinit var context: Context
    fun setListener(guardadoAdapterListener: OnItemClickListener) {
        listener = WeakReference(guardadoAdapterListener)
    }

    override fun onBindViewHolder(holder: SavedViewHolder, position: Int) {
        val guardado = getItem(position)
        holder.bind(guardado)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedViewHolder {
        context = parent.context

        val binding = SavedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SavedViewHolder(binding)
    }

    // Declared inner so bind can reach the adapter's context and listener.
    inner class SavedViewHolder(binding: SavedItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val titleView = binding.tvGuardadoTitle
        private val dateView = binding.tvGuardadoFecha
        private val containerView = binding.container
        private val imageView = binding.ivGuardadoImagen

        fun bind(guardado: SavedNews) {
            // Rows are recycled, so both branches set the visibility explicitly; otherwise a view
            // hidden for an earlier item would stay hidden.
            if (guardado.image.isEmpty()) {
                ViewUtils.hide(imageView)
            } else {
                ContentViews.loadImage(imageView, guardado.image)
                ViewUtils.show(imageView)
            }
            // Titles are parsed as HTML in legacy mode, so markup in the title is rendered rather
            // than shown as text.
            titleView.text = HtmlCompat.fromHtml(guardado.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
            titleView.textSize = TextSizeHelper.getCaptionSize(context)
            if (guardado.datetime.isEmpty()) {
                ViewUtils.hide(dateView)
            } else {
                ViewUtils.show(dateView)
                dateView.text = DateFormatter.formatDate(guardado.datetime)
            }

            // The click listener is replaced on every bind, so a recycled holder reports its
            // current item and not the one it first showed.
            containerView.setOnClickListener { v: View -> onArticleClick(guardado, v) }
        }

        private fun onArticleClick(item: SavedNews, view: View) {
                listener?.get()?.onItemClick(item)
        }

    }

    interface OnItemClickListener {
        fun onItemClick(item: SavedNews)
    }
}
