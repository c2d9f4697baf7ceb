/*
 * Shows a list of HTML strings, each rendered with clickable links, and passes any tapped link URL
 * to a listener that is held only weakly. onCreateViewHolder records the parent context, which
 * binding later uses for rendering. Each holder keeps the padding its layout was inflated with, so
 * every bind starts from those values and then widens the outer edges of the first and last rows.
 */
package com.talrelio.mobile.android.dorvolin.app.noticias.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ads.ContentViews
import app.binding.BaseListBinding
import java.lang.ref.WeakReference

/**
 * Strings are their own identity, so two items count as the same, and as unchanged, only when
 * their text is equal.
 */
class DeeplinkAdapter : ListAdapter<String, DeeplinkAdapter.DeeplinkViewHolder>(
    object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
) {

    /**
     * Holder that manages items from DeeplinkAdapter.
     */
    inner class DeeplinkViewHolder(itemBinding: BaseListBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        val container: FrameLayout = itemBinding.flBaselistContainer
        val titleView: TextView = itemBinding.tvBaselist

        // Padding as inflated, before any binding changes it.
        val basePaddingStart: Int = container.paddingStart
        val basePaddingLeft: Int = container.paddingLeft
        val basePaddingTop: Int = container.paddingTop
        val basePaddingRight: Int = container.paddingRight
        val basePaddingBottom: Int = container.paddingBottom
    }

    // Held weakly, so the adapter does not keep the listener alive; before setListener is called,
    // or once the listener is collected, link taps do nothing.
    private var listenerRef: WeakReference<NoticiaDetailAdapter.DeeplinkListener>? = null


    private lateinit var context: Context

    override fun onBindViewHolder(holder: DeeplinkViewHolder, position: Int) {
        val item = getItem(position)

        item?.let {

            ContentViews.setHtmlWithLinks(
                holder.titleView,
                it,
                context
            ) { url ->
                listenerRef?.get()?.onDeeplink(url)
            }
        }

        // Reuse the padding the item layout was inflated with
        holder.container.setPadding(
            holder.basePaddingLeft,
            holder.basePaddingTop,
            holder.basePaddingRight,
            holder.basePaddingBottom
        )
        // The start padding is used for left, right and the widened outer edge, and the top
        // padding for the gap between rows; with start 16 and top 8, the first row gets 16,16,16,8
        // and the last 16,8,16,16.
        val layoutPaddingPixels = holder.basePaddingStart
        val topPaddingPixels = holder.basePaddingTop

        if (position == 0) {
            holder.container.setPadding(
                layoutPaddingPixels,
                layoutPaddingPixels,
                layoutPaddingPixels,
                topPaddingPixels
            )
        }
        if (position == this.currentList.size - 1) {
            holder.container.setPadding(
                layoutPaddingPixels,
                topPaddingPixels,
                layoutPaddingPixels,
                layoutPaddingPixels
            )
        }

        // Checked last because a single row is both first and last; it overrides both cases and
        // gets the start padding on all four sides.
        if (this.currentList.size == 1) {
            holder.container.setPadding(
                layoutPaddingPixels,
                layoutPaddingPixels,
                layoutPaddingPixels,
                layoutPaddingPixels
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeeplinkViewHolder {
        val itemBinding = BaseListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Set here because onBindViewHolder reads it, and a holder is always created before it is
        // bound.
        context = parent.context
        return DeeplinkViewHolder(itemBinding)
    }


    fun setListener(listener: NoticiaDetailAdapter.DeeplinkListener) {
        listenerRef = WeakReference(listener)
    }


}
