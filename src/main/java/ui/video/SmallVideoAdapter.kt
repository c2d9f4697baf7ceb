/*
 * VideoAdapter subclass that inflates row_video_small rows and binds more of each article than the
 * base class: image, title, author and an icon.
 */
package ui.video

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixvaza.veinte_minutos.R
import ui.video.VideoAdapter.VideoViewHolder

class SmallVideoAdapter : VideoAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        return VideoViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.row_video_small, parent, false))
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val article = getItem(position)

        // Each setter is skipped when the row's root is not a VideoItemView, because videoView is
        // then null.
        holder.videoView?.setVideo(article.imageURL)
        holder.videoView?.setText(article.title)
        holder.videoView?.setAuthor(article.author)

        if (article.icon.isNotEmpty()) {
            holder.videoView?.showIcon()
        }

        // The listener is read through the weak reference at click time, so a cleared or unset
        // listener turns the click into a no-op.
        holder.itemView.setOnClickListener {
            listenerRef?.get()?.onVideoClicked(article.id)
        }
    }

}
