/*
 * Shows article summaries in a RecyclerView, one big-image row per SmallList item. ListAdapter
 * holds the list and uses the DiffUtil callback to decide which rows changed between submitted
 * lists. onCreateViewHolder inflates a row binding and also keeps the parent's context, which
 * onBindViewHolder later hands to Glide to load each row's image.
 */
package app.news

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.article.SmallList
import app.binding.BigImageListBinding
import com.bumptech.glide.Glide

class ArticleAdapter : ListAdapter<SmallList, ArticleAdapter.ArticleViewHolder>(
    object : DiffUtil.ItemCallback<SmallList>() {
        // Items are identified by their title
        override fun areItemsTheSame(
            oldItem: SmallList,
            newItem: SmallList
        ): Boolean {
            // When titles match, DiffUtil treats the two items as one row and then calls
            // areContentsTheSame to decide whether it needs rebinding.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(
            oldItem: SmallList,
            newItem: SmallList
        ): Boolean {
            // Relies on SmallList's equals; a false result makes DiffUtil rebind that row with the
            // new item.
            return oldItem == newItem
        }
    }
) {
    // Set in onCreateViewHolder and read in onBindViewHolder; a holder always exists before
    // binding, so it is set by then.
    private var context: Context? = null

    inner class ArticleViewHolder(itemBinding: BigImageListBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val image: ImageView = itemBinding.tvBigImageListView
        val title: TextView = itemBinding.tvBigImageListTitle
        val description: TextView = itemBinding.tvBigImageListDesc
        val number: TextView = itemBinding.tvBigImageListNumber
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = BigImageListBinding.inflate(inflater, parent,false)
        context = parent.context
        return ArticleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        val currentItem = getItem(position)
        holder.title.text = currentItem.title
        holder.description.text = currentItem.subtitle
        // Converted with toString so the text view shows the value itself.
        holder.number.text = currentItem.number.toString()
        // If no context has been stored, the image is simply not loaded and the other fields still
        // bind.
        context?.let {
            Glide.with(it)
                .load(currentItem.image_url)
                .into(holder.image)
        }
    }
}
