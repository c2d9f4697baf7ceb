/*
 * Renders a list of strings as HTML rows and sends link taps to a deep-link listener.
 * onCreateViewHolder inflates a row and stores the parent context. onBindViewHolder sets the text
 * through ContentViews, then resets the row padding and adjusts it by position. Link taps reach a
 * listener only after setDeeplinkListener has been called.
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
import app.binding.BulletItemBinding
import app.ads.ContentViews
import java.lang.ref.WeakReference

class BulletListAdapter :
    ListAdapter<String, BulletListAdapter.BulletViewHolder>(object :
        DiffUtil.ItemCallback<String>() {
        /**
         * An item's identity is its text, so an edited string counts as a removal plus an
         * insertion rather than a change.
         */
        override fun areItemsTheSame(
            oldItem: String,
            newItem: String,
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: String,
            newItem: String,
        ): Boolean = oldItem == newItem
    }) {
 private var context: Context? = null
    // The listener is held weakly, so once it has been collected, link taps go nowhere.
    private var listenerRef: WeakReference<NoticiaDetailAdapter.DeeplinkListener>? = null

   override fun onBindViewHolder(
        holder: BulletViewHolder,
        position: Int
    ) {
        getItem(position)?.let {
            context?.let { ctx ->

                ContentViews.setHtmlWithLinks(holder.textView, it, ctx) { link->
                    listenerRef?.get()?.onDeeplink(link)
                }
            }
        }
        // The outer edges of the first and last items get the start padding as well
        val startPadding = holder.startPadding
        val topPadding = holder.topPadding
        // Restores the padding read from the freshly inflated layout, because a recycled holder
        // may still carry the edge padding of another position.
        holder.container.setPaddingRelative(
            holder.startPadding,
            holder.topPadding,
            holder.endPadding,
            holder.bottomPadding
        )
        // For the first item, left, top and right become startPadding and bottom becomes
        // topPadding; with startPadding 16 and topPadding 4 this gives 16, 16, 16, 4.
        if (position==0){
            holder.container.setPadding(
                startPadding,
                startPadding,
                startPadding,
                topPadding
            )
        }
        if (position==currentList.size-1){
            holder.container.setPadding(
                startPadding,
                topPadding,
                startPadding,
                startPadding
            )
        }

        // A single item matches both branches above, and the last-item branch leaves the top at
        // topPadding. This block runs last so that all four sides become startPadding.
        if (currentList.size==1){
            holder.container.setPadding(
                startPadding,
                startPadding,
                startPadding,
                startPadding
            )

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BulletViewHolder {
        val binding = BulletItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        this.context  = parent.context
        return BulletViewHolder(binding)
    }

    fun setDeeplinkListener(  deeplinkAdapterListener: NoticiaDetailAdapter.DeeplinkListener) {
        listenerRef = WeakReference(deeplinkAdapterListener)
    }

    inner class BulletViewHolder(itemBinding: BulletItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val textView: TextView = itemBinding.tvBulletlist
        val container: FrameLayout = itemBinding.flBulletlist
        val startPadding: Int = container.paddingStart
        val topPadding: Int = container.paddingTop
        val endPadding: Int = container.paddingEnd
        val bottomPadding: Int = container.paddingBottom


    }
}
