/*
 * Shows articles as cards with the author's image, the author, the author's position and the
 * title, the last three parsed from HTML, and reports the tapped article to a listener. Diffing
 * matches articles by id and rebinds them when they stop being equal. The listener is set through
 * setGridListener and held weakly, so taps are ignored while none is set or once it has been
 * collected.
 */
package com.talrelio.mobile.android.dorvolin.app.noticias.master

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ads.ContentViews
import app.article.Article
import app.binding.GridItemBinding
import com.ixvaza.veinte_minutos.R
import java.lang.ref.WeakReference

class GridAdapter :
    ListAdapter<Article, GridAdapter.GridViewHolder>(object : DiffUtil.ItemCallback<Article>() {
        override fun areItemsTheSame(oldItem: Article, newItem: Article): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Article, newItem: Article): Boolean {
            return oldItem == newItem
        }
    }) {

    private var listenerRef: WeakReference<GridListener>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
        val binding = GridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GridViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
        val noticia = getItem(position)
        // An empty author image URL shows the bundled placeholder instead; setting it explicitly
        // also keeps a recycled card from showing the image left from the article it held before.
        if (noticia.authorImage.isNotEmpty()) {
            ContentViews.loadImage(holder.image, noticia.authorImage)
        } else {
            holder.image.setImageResource(R.drawable.ic_placeholder)
        }
        // Legacy HTML mode separates block elements with blank lines, and tags and entities in
        // these fields are rendered rather than shown as raw text.
        holder.authorPosition.text = HtmlCompat.fromHtml(noticia.authorPosition, HtmlCompat.FROM_HTML_MODE_LEGACY)
        holder.author.text = HtmlCompat.fromHtml(noticia.author, HtmlCompat.FROM_HTML_MODE_LEGACY)
        holder.title.text = HtmlCompat.fromHtml(noticia.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        holder.card.setOnClickListener {
            onItemClick(noticia, it)
        }
    }

    fun setGridListener(gridAdapterListener: GridListener) {
        listenerRef = WeakReference(gridAdapterListener)
    }

    private fun onItemClick(
        noticia: Article,
        view: View
    ) {
        listenerRef?.get()?.onNoticiaClick(noticia)
    }

    inner class GridViewHolder(itemBinding: GridItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val author = itemBinding.tvGridAuthor
        val title = itemBinding.tvGridTitle
        val card = itemBinding.cvGrid
        val image = itemBinding.ivGrid
        val authorPosition = itemBinding.tvGridAuthorPosition
    }

    interface GridListener {
        fun onNoticiaClick(article: Article)
    }

}
