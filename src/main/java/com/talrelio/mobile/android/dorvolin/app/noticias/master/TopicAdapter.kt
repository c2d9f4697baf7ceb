/*
 * Shows topics as single-title rows and reports the tapped topic to a listener held through a weak
 * reference, so taps are ignored until setTopicListener is called or after the listener is
 * collected. Diffing treats topics with the same title as the same item and rebinds them when they
 * are no longer equal.
 */
package com.talrelio.mobile.android.dorvolin.app.noticias.master

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.article.Topic
import app.binding.TopicViewBinding
import java.lang.ref.WeakReference

class TopicAdapter :
    ListAdapter<Topic, TopicAdapter.TopicViewHolder>(object : DiffUtil.ItemCallback<Topic>() {
        override fun areItemsTheSame(oldItem: Topic, newItem: Topic): Boolean {
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: Topic, newItem: Topic): Boolean {
            return oldItem == newItem
        }
    }) {

    private var listenerRef: WeakReference<TopicListener>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val binding = TopicViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopicViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        val topic = getItem(position)
        holder.topicTitle.text = topic.title
        holder.itemView.setOnClickListener {
            onItemClick(topic, it)
        }
        // Marks every bound holder as not recyclable, so RecyclerView does not return it to the
        // view pool when it scrolls off; rows coming into view get freshly created holders instead
        // of reused ones.
        holder.setIsRecyclable(false)
    }

    fun setTopicListener(topicAdapterListener: TopicListener) {
        listenerRef = WeakReference(topicAdapterListener)
    }

    private fun onItemClick(
        topic: Topic,
        view: View
    ) {
        listenerRef?.get()?.onTopicClick(topic)
    }

    inner class TopicViewHolder(itemBinding: TopicViewBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val topicTitle = itemBinding.tvTopicTitle
    }

    interface TopicListener {
        fun onTopicClick(topic: Topic)
    }

}
