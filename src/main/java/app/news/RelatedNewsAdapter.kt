/*
 * Shows a list of strings as related-news rows, one title text per row. getItemCount reports the
 * size of items, and RecyclerView binds only positions below that count. onBindViewHolder reads
 * the string at each position and puts it in the row's title view.
 */
package app.news

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.RelatedNewsBinding

class RelatedNewsAdapter : RecyclerView.Adapter<RelatedNewsAdapter.RelatedNewsViewHolder>() {
    /**
     * Starts empty, so the adapter reports zero rows until this list holds items.
     */
    private var items: List<String> = ArrayList()

    inner class RelatedNewsViewHolder(itemBinding: RelatedNewsBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val title: TextView = itemBinding.title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedNewsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RelatedNewsBinding.inflate(inflater, parent,false)
        return RelatedNewsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RelatedNewsViewHolder, position: Int) {
        // The position is always below getItemCount, so the index stays in range.
        val item = items[position]
        holder.title.text = item
    }

    override fun getItemCount() = items.size
}
