/*
 * Shows a list of photo entries, each with an image, an HTML title whose links are live, an HTML
 * author line and a number, and turns both title links and taps on an item into deep-link
 * callbacks. Diffing treats entries with the same title as the same item and redraws them when
 * they stop being equal. The context is captured when holders are created and used later while
 * binding. Padding is recomputed on every bind from values each holder read from its layout.
 */
package com.talrelio.mobile.android.dorvolin.app.noticias.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ads.ContentViews
import app.article.SmallList
import app.binding.PhotoListItemBinding
import java.lang.ref.WeakReference

class PhotoListAdapter :
    ListAdapter<SmallList, PhotoListAdapter.PhotoViewHolder>(object :
        DiffUtil.ItemCallback<SmallList>() {

        override fun areItemsTheSame(oldItem: SmallList, newItem: SmallList): Boolean {
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: SmallList, newItem: SmallList): Boolean {
            return oldItem == newItem
        }
    }) {

    // Held weakly so the adapter does not keep the listener alive; link taps and item taps are
    // silently dropped while it is unset or after it has been collected.
    private var listenerRef: WeakReference<NoticiaDetailAdapter.DeeplinkListener>? = null
    // Set from the parent in onCreateViewHolder, which RecyclerView runs before binding a new
    // holder, so it is in place by the time onBindViewHolder reads it.
    private var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = PhotoListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        context = parent.context
        return PhotoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val photo = getItem(position)

        ContentViews.loadImage(holder.image, photo.image_url)
        context?.let { ctx ->
            ContentViews.setHtmlWithLinks(holder.title, photo.title, ctx, {
                listenerRef?.get()?.onDeeplink(it)
            })
        }
        holder.author.text = HtmlCompat.fromHtml(photo.autor, HtmlCompat.FROM_HTML_MODE_LEGACY)
        holder.photoNumber.text = photo.number.toString()

        // Horizontal padding is the frame's original start edge and vertical padding its original
        // top edge.
        val padding = holder.basePadding
        val vPadding = holder.baseVPadding
        // Every bind resets all four sides first, since a recycled holder may still carry the edge
        // padding from a first or last position.
        holder.photoFrame.setPadding(padding, vPadding, padding, vPadding)

        // First and last items get the horizontal padding on their outer edge too
        if (position == 0) {
            holder.photoFrame.setPadding(padding, padding, padding, vPadding)
        }

        if (position == currentList.size - 1) {
            holder.photoFrame.setPadding(padding, vPadding, padding, padding)
        }

        // Needed because with one item the last-item branch replaces the top edge set for position
        // 0: base 16 and vertical 4 give (16,16,16,4), then (16,4,16,16), and this restores 16 on
        // all sides. With three items the rows end up (16,16,16,4), (16,4,16,4) and (16,4,16,16).
        if (currentList.size == 1) {
            holder.photoFrame.setPadding(padding, padding, padding, padding)
        }

        holder.photoFrame.setOnClickListener {
            onItemClick(photo, it)
        }
    }

    fun setDeeplinkListener(deeplinkAdapterListener: NoticiaDetailAdapter.DeeplinkListener) {
        listenerRef = WeakReference(deeplinkAdapterListener)
    }

    private fun onItemClick(
        photo: SmallList,
        view: View
    ) {
        // Item taps send the entry's page URL through the same deep-link callback that the title
        // links use.
        listenerRef?.get()?.onDeeplink(photo.page_url)
    }

    inner class PhotoViewHolder(itemBinding: PhotoListItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val photoFrame = itemBinding.flPhotolistContainer
        /**
         * Read once when the holder is built, before any bind changes the padding, so these keep
         * the layout's values and repeated binds do not compound.
         */
        val basePadding = photoFrame.paddingStart
        val baseVPadding = photoFrame.paddingTop
        val image = itemBinding.ivPhotolist
        val title = itemBinding.tvPhotolistTitle
        val author = itemBinding.tvPhotolistAuthor
        val photoNumber = itemBinding.tvListPhotoNumber
    }

}
