/*
 * Shows strings as numbered HTML rows and routes link taps to a deep-link listener.
 * onCreateViewHolder inflates a row and records the parent context. onBindViewHolder writes the
 * number and renders the text, then resets the row padding and adjusts it by position. Link taps
 * are delivered only after setDeeplinkListener has been called.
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
import app.binding.NumeredListBinding
import app.ads.ContentViews
import java.lang.ref.WeakReference

class NumberedListAdapter :
    ListAdapter<String, NumberedListAdapter.NumberedViewHolder>(object :
        DiffUtil.ItemCallback<String>() {
        /**
         * Items match only on equal strings, so a changed text is diffed as a removal and an
         * insertion.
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
    // Weakly held: once the listener has been collected, link taps are dropped.
    private var listenerRef: WeakReference<NoticiaDetailAdapter.DeeplinkListener>? = null

    override fun onBindViewHolder(
        holder: NumberedViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        // Numbers count from one: position 0 shows "1" and position 4 shows "5".
        holder.numberView.text = (position + 1).toString()
        context?.let { ctx ->

            ContentViews.setHtmlWithLinks(holder.textView, item, ctx) { link->
                listenerRef?.get()?.onDeeplink(link)
            }
        }
        // The outer edges of the first and last items get the start padding as well
        val startPadding = holder.startPadding
        val topPadding = holder.topPadding
        // Restores the padding captured at inflation first, because a recycled holder may still
        // carry the edge padding of another position.
        holder.container.setPaddingRelative(
            holder.startPadding,
            holder.topPadding,
            holder.endPadding,
            holder.bottomPadding
        )
        // For the first row, left, top and right take startPadding and bottom takes topPadding;
        // with 16 and 4 this gives 16, 16, 16, 4.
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

        // A lone row also hits both branches above, and the last-row branch leaves the top at
        // topPadding. This runs last to set all four sides to startPadding.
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
    ): NumberedViewHolder {
        val binding = NumeredListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        this.context = parent.context
        return NumberedViewHolder(binding)
    }

    fun setDeeplinkListener(deeplinkAdapterListener: NoticiaDetailAdapter.DeeplinkListener) {
        this.listenerRef = WeakReference(deeplinkAdapterListener)
    }

    inner class NumberedViewHolder(itemBinding: NumeredListBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val container: FrameLayout = itemBinding.container
        val textView: TextView = itemBinding.tvNumeredlist
        val numberView: TextView = itemBinding.tvNumeredlistNumber
        val startPadding: Int = container.paddingStart
        val topPadding: Int = container.paddingTop
        val endPadding: Int = container.paddingEnd
        val bottomPadding: Int = container.paddingBottom
    }
}
