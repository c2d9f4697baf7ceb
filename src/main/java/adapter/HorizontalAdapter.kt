/*
 * Shows DropDownItem entries as title rows in a RecyclerView and passes a tapped row's item to the
 * single registered listener. Submitted lists are diffed by url for identity and by full equality
 * for content. So an item whose url stays the same but whose title changes is rebound in place,
 * not removed and reinserted.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TopicViewBinding
import app.dropdown.DropDownItem
import java.lang.ref.WeakReference

/**
 * The explore tab's row of topics; a tap hands the topic to the item listener.
 */
class HorizontalAdapter :
    ListAdapter<DropDownItem, HorizontalAdapter.ItemViewHolder>(object : DiffUtil.ItemCallback<DropDownItem>() {
        override fun areItemsTheSame(oldItem: DropDownItem, newItem: DropDownItem) = oldItem.url == newItem.url

        override fun areContentsTheSame(oldItem: DropDownItem, newItem: DropDownItem) = oldItem == newItem
    }) {

    // Weak, like the app's other adapters: taps are ignored once the listener is collected.
    private var listenerRef: WeakReference<OnItemClickListener>? = null

    // Inflated with attachToParent false because RecyclerView adds the row itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(TopicViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.title
        // The lambda captures the item bound here, and a rebind replaces it. The listener is
        // looked up at tap time, so one set after binding still receives taps.
        holder.itemView.setOnClickListener { listenerRef?.get()?.onItemClicked(item) }
    }

    fun setItemListener(listener: OnItemClickListener) {
        listenerRef = WeakReference(listener)
    }

    class ItemViewHolder(itemBinding: TopicViewBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val title = itemBinding.tvTopicTitle
    }

    interface OnItemClickListener {
        fun onItemClicked(item: DropDownItem)
    }
}
