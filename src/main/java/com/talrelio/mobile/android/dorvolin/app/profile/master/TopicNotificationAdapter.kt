package com.talrelio.mobile.android.dorvolin.app.profile.master

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowTopicNotificationBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import topics.Topic
import java.lang.ref.WeakReference

class TopicNotificationAdapter : ListAdapter<Topic, TopicNotificationAdapter.TopicViewHolder>(
        object : DiffUtil.ItemCallback<Topic>() {
            override fun areItemsTheSame(
                oldItem: Topic, newItem: Topic
            ): Boolean {
                // Rows are matched by id, so a topic whose label or subscription changes is
                // updated in place rather than removed and re-added.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Topic, newItem: Topic): Boolean {
                return oldItem == newItem
            }
        }
) {

    // Held weakly so the adapter does not keep the listener alive; once it is collected, toggles
    // still update the item but notify nobody.
    private var listenerRef: WeakReference<TopicNotificationListener>? = null
    private var context: Context? = null

    fun setTopicNotificationListener(topicNotificationListener: TopicNotificationListener) {
        listenerRef = WeakReference(topicNotificationListener)
    }

    private fun handleToggle(position: Int, button: CompoundButton, isChecked: Boolean) {
        // we use an if to prevent the listener to be launched by a event triggerd by the binding of the view
        if (button.isPressed) {
            // Writing the new state into the item keeps a later rebind of this row from restoring
            // the old switch position.
            currentList[position].isSubscribed = isChecked
            listenerRef?.get()?.onTopicToggled(position, isChecked)
        }
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        val item = getItem(position)
        holder.notificationSwitch.text = item.label
        holder.notificationSwitch.isChecked = item.isSubscribed
        // Replaced on every bind; the position is read from the holder at toggle time so it stays
        // current. The isChecked set just above still fires the previous listener, and the
        // isPressed check filters that out.
        holder.notificationSwitch.setOnCheckedChangeListener { button: CompoundButton, isChecked: Boolean ->
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                handleToggle(currentPosition, button, isChecked)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val binding = RowTopicNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        context = parent.context
        return TopicViewHolder(binding)
    }

    interface TopicNotificationListener {
        fun onTopicToggled(position: Int, isChecked: Boolean)
    }

    inner class TopicViewHolder(itemBinding: RowTopicNotificationBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val notificationSwitch: SwitchMaterial = itemBinding.swNotificationTopic
    }
}
