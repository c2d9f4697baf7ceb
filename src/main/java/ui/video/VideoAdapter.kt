/*
 * Base RecyclerView ListAdapter for Article rows; subclasses pick the row layout in
 * onCreateViewHolder. DiffUtil matches rows by article id and rebinds a row when == on its
 * articles differs. A click reports the article's id to a listener held through a weak reference.
 */
package ui.video

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.article.Article
import java.lang.ref.WeakReference
import items.VideoItemView

abstract class VideoAdapter():
    ListAdapter<Article, VideoAdapter.VideoViewHolder>(object : DiffUtil.ItemCallback<Article>() {
        override fun areContentsTheSame(oldItem: Article, newItem: Article): Boolean
                = oldItem == newItem

        /**
         * Matching on id alone means an edited article with id 5 is updated in place rather than
         * removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: Article, newItem: Article): Boolean
                = oldItem.id == newItem.id
    }) {

    // The weak reference keeps the adapter from holding the listener alive; only setListener can
    // assign it.
    var listenerRef: WeakReference<OnVideoClickListener>? = null
        private set

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val article = getItem(position)

        holder.videoView?.setText(article.title)

        holder.itemView.setOnClickListener {
            listenerRef?.get()?.onVideoClicked(article.id)
        }
    }

    fun setListener(videoAdapterListener: OnVideoClickListener) {
        listenerRef = WeakReference(videoAdapterListener)
    }

    interface OnVideoClickListener {
        fun onVideoClicked(id: Long)
    }

    class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val videoView: VideoItemView? = itemView as? VideoItemView
    }
}
