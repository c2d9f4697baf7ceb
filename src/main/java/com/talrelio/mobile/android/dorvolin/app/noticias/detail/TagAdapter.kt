/*
 * Shows tags as tappable text rows and reports the tapped tag to a listener. Diffing treats tags
 * with the same id as the same item and rebinds them when they are no longer equal. The listener
 * is registered through setTagListener and kept only through a weak reference, so taps do nothing
 * until one is set or after it has been collected.
 */
package com.talrelio.mobile.android.dorvolin.app.noticias.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.article.Tag
import app.binding.RowTagBinding
import java.lang.ref.WeakReference

class TagAdapter :
    ListAdapter<Tag, TagAdapter.TagViewHolder>(object : DiffUtil.ItemCallback<Tag>() {
        override fun areItemsTheSame(oldItem: Tag, newItem: Tag): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Tag, newItem: Tag): Boolean {
            return oldItem == newItem
        }
    }) {

    private var listenerRef: WeakReference<TagListener>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val binding = RowTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TagViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val tag = getItem(position)
        holder.tagText.text = tag.title
        // The click listener is replaced on every bind so a recycled row reports the tag now bound
        // to it, not one it showed earlier.
        holder.tagFrame.setOnClickListener {
            onItemClick(tag, it)
        }
    }

    fun setTagListener(tagAdapterListener: TagListener) {
        listenerRef = WeakReference(tagAdapterListener)
    }

    private fun onItemClick(
        tag: Tag,
        view: View
    ) {
        listenerRef?.get()?.onTagClick(tag)
    }

    inner class TagViewHolder(itemBinding: RowTagBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val tagText: TextView = itemBinding.tag
        val tagFrame: FrameLayout = itemBinding.container
    }

    interface TagListener {
        fun onTagClick(tag: Tag)
    }

}
