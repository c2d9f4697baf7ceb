/*
 * Feeds a RecyclerView from a mixed list of plain objects. submitList stores the list, and
 * getItemViewType maps each item's runtime class to one of thirteen view-type constants, also
 * using formatType for articles and type for live items. onCreateViewHolder then inflates the
 * matching holder, and onBindViewHolder casts the item and calls that holder's bind method.
 * Holders are inner classes, so they share the adapter's state: the weakly held article and topic
 * listeners, the live and last-minute click listeners, and the two nested adapters reused by every
 * opinion and topic row. Trigger-box events go through handleAction, which logs a tracker event
 * and may navigate the hosting activity. A data observer registered at construction scrolls the
 * attached list to the top on every change, so the adapter must be attached before any data is
 * submitted.
 */
package com.talrelio.mobile.android.dorvolin.app.noticias.master

import app.ads.AdManager
import app.ads.ContentViews
import app.ads.ExternalLinkOpener
import app.ads.TextSizeHelper
import app.ads.WidgetJsonSerializer
import app.article.Ad
import app.article.Article
import app.article.ArticleLiveType
import app.article.Cintillo
import app.article.Hipatia
import app.article.LiveLastMinute
import app.article.Topic
import app.binding.AdViewBinding
import app.binding.CintilloHomeBinding
import app.binding.FrameBinding
import app.binding.HeaderViewBinding
import app.binding.ImportantHomeBinding
import app.binding.MainArticleHomeBinding
import app.binding.OpinionBinding
import app.binding.SmallVideoViewBinding
import login.LoginNavigator
import app.model.DataHolder
import app.model.ItemList
import app.model.SecondaryItemList
import app.storage.PreferencesHelper
import app.trigger.TriggerManager
import app.trigger2.MelronoBoxListener
import extensions.hide
import extensions.show
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvolin.melrono.sdk.triggers.box.MelronoTriggerBox
import com.dorvolin.melrono.sdk.widgets.MelronoDefaultWidget
import com.dorvolin.melrono.sdk.widgets.model.DefaultWidgetModel
import com.talrelio.mobile.android.dorvolin.app.common.widget.article.CintilloArticleView
import com.talrelio.mobile.android.dorvolin.app.common.widget.article.LastMinuteView
import com.talrelio.mobile.android.dorvolin.app.common.widget.article.LiveView
import com.talrelio.mobile.android.dorvolin.app.common.widget.article.RelatedNewsView
import com.talrelio.mobile.android.dorvolin.app.main.MainActivity
import com.ixvaza.veinte_minutos.R
import java.lang.ref.WeakReference
import java.time.Instant
import tracking.events.MelronoTracker

/**
 * adUtils is used in two places: AdViewHolder loads banners into its container with it, and
 * clearAds destroys them.
 */
class ArticleListAdapter(private val adUtils: AdManager) :
    RecyclerView.Adapter<ArticleListAdapter.BaseViewHolder<*>>() {

    /**
     * Caches the item view's context for the subclasses; no member uses the type parameter T,
     * which only records which item type a subclass binds.
     */
    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        protected val context: Context = itemView.context
    }

    /**
     * Binds VIEW_TYPE_IMPORTANT rows, which are articles whose formatType is "important".
     */
    inner class HeadlineViewHolder(binding: ImportantHomeBinding) : BaseViewHolder<Article>(binding.root) {
        private val headlineTitle = binding.tvHeadlineTitleHome
        private val headlineAuthor = binding.tvHeadlineAuthorHome
        private val headlineImage = binding.ivHeadlineHome
        private val headlineDescriptionContainer = binding.llHeadlineDescriptionHome
        private val headlineContainer = binding.llHeadlineHome
        private val headlineIconImage = binding.ivHeadlineIconHome
        private val headlineIconContainer = binding.flHeadlineIconHome
        private val headlineExclusiveContainer = binding.llImportantHomeExclusive

        fun bindHeadline(item: Article) {
            // Titles can carry HTML markup, so they are parsed in legacy mode into styled text
            // instead of being shown raw.
            headlineTitle.text = HtmlCompat.fromHtml(item.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // The size is read from TextSizeHelper on every bind, so a changed setting takes
            // effect the next time the row is bound.
            headlineTitle.textSize = TextSizeHelper.getCaptionSize(headlineTitle.context)
            // Each optional view is shown or hidden explicitly in both branches because holders
            // are recycled; setting only one state would leave the visibility from a previously
            // bound article in place.
            if (item.author.isNotEmpty()) {
                headlineAuthor.show()
                headlineAuthor.text =
                    HtmlCompat.fromHtml(item.author, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else
                headlineAuthor.hide()
            if (item.imageURL.isNotEmpty()) {
                headlineImage.show()
                ContentViews.loadImage(headlineImage, item.imageURL)
            } else
                headlineImage.hide()

            // Only an exact, case-sensitive match on "suscripcion" shows the exclusive badge; any
            // other value, including different casing, hides it.
            if (item.accessType == "suscripcion")
                headlineExclusiveContainer.show()
            else
                headlineExclusiveContainer.hide()

            // Articles without an id are opened through their URL
            headlineContainer.setOnClickListener {
                // The Long id is narrowed with toInt() only for the -1 comparison; the listener
                // still receives the full Long id.
                if (item.id.toInt() != -1) articleListener?.get()?.onArticleClick(item.id)
                else ExternalLinkOpener.openUrl(context, item.slug)
            }

            // Comparing with true makes a null collections list and an empty one take the same
            // branch: the related-news container is hidden.
            if (item.collections?.isNotEmpty() == true) {
                headlineDescriptionContainer.show()
                // Old related entries are removed before rebuilding; without this, a recycled
                // holder would append the new entries after those of the previous article.
                headlineDescriptionContainer.removeAllViews()
                item.collections?.forEach { relatedArticle ->
                    val newContainer = RelatedNewsView(context)
                    newContainer.setHtmlText(relatedArticle.title)
                    // A fresh RelatedNewsView is created for each entry, so an entry without an
                    // icon cannot inherit one from an earlier bind.
                    relatedArticle.icon?.let {
                        newContainer.setIcon(it)
                    }

                    newContainer.setOnClickListener {
                        // Related entries skip the -1 check used for the main article and always
                        // go to the article listener, with their id converted by toLong().
                        articleListener?.get()?.onArticleClick(relatedArticle.id.toLong())
                    }
                    headlineDescriptionContainer.addView(newContainer)
                }
            } else
                headlineDescriptionContainer.hide()

            // A non-empty icon that matches none of the seven names in the when still shows the
            // container but leaves the image view's drawable unchanged from whatever an earlier
            // bind set.
            if (item.icon.isNotEmpty()) {
                headlineIconContainer.show()
                when (item.icon) {
                    "direct" -> headlineIconImage.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_direct_20m
                        )
                    )

                    "volume" -> headlineIconImage.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_volume_20m
                        )
                    )

                    "gallery" -> headlineIconImage.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_gallery_20m
                        )
                    )

                    "blog" -> headlineIconImage.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_blog_20m
                        )
                    )

                    "poll" -> headlineIconImage.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_poll_20m
                        )
                    )

                    "video" -> headlineIconImage.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_video_20m
                        )
                    )

                    "graphic" -> headlineIconImage.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_graphic_20m
                        )
                    )
                }
            } else
                headlineIconContainer.hide()

        }
    }

    /**
     * Binds articles whose formatType is "normal". Text, click handling, badge, related entries
     * and icon follow the same rules as the headline row, on a different layout.
     */
    inner class MainArticleViewHolder(binding: MainArticleHomeBinding) :
        BaseViewHolder<Article>(binding.root) {
        private val mainArticleTitle = binding.tvMainArticleTitleHome
        private val mainArticleAuthor = binding.tvMainArticleAuthorHome
        private val mainArticleDescriptionContainer = binding.llMainArticleDescriptionHome
        private val mainArticleImage = binding.ivMainArticleImageHome
        private val mainArticleContainer = binding.flMainArticleHome
        private val mainArticleIconImage = binding.ivMainArticleIconHome
        private val mainArticleIconContainer = binding.flMainArticleIconHome
        private val mainArticleExclusiveContainer = binding.llMainArticleHomeExclusive

        fun bindMainArticle(item: Article) {
            mainArticleTitle.text = HtmlCompat.fromHtml(item.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
            mainArticleTitle.textSize = TextSizeHelper.getCaptionSize(mainArticleTitle.context)
            // The author text is assigned even when empty; the visibility check after the click
            // listener then hides the view.
            mainArticleAuthor.text =
                HtmlCompat.fromHtml(item.author, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Same routing as the headline: an id of -1 opens item.slug externally, and any other
            // id goes to the article listener.
            mainArticleContainer.setOnClickListener {
                if (item.id.toInt() != -1) articleListener?.get()?.onArticleClick(item.id)
                else ExternalLinkOpener.openUrl(context, item.slug)
            }
            if (item.author.isEmpty()) mainArticleAuthor.hide() else mainArticleAuthor.show()
            if (item.imageURL.isNotEmpty()) {
                mainArticleImage.show()
                ContentViews.loadImage(mainArticleImage, item.imageURL)
            } else
                mainArticleImage.hide()

            if (item.accessType == "suscripcion")
                mainArticleExclusiveContainer.show()
            else
                mainArticleExclusiveContainer.hide()

            if (item.collections?.isNotEmpty() == true) {
                mainArticleDescriptionContainer.show()
                mainArticleDescriptionContainer.removeAllViews()
                item.collections?.forEach { relatedArticle ->
                    val newContainer = RelatedNewsView(context)
                    newContainer.setHtmlText(relatedArticle.title)
                    relatedArticle.icon?.let {
                        newContainer.setIcon(it)
                    }

                    newContainer.setOnClickListener {
                        articleListener?.get()?.onArticleClick(relatedArticle.id.toLong())
                    }
                    mainArticleDescriptionContainer.addView(newContainer)
                }
            } else
                mainArticleDescriptionContainer.hide()

            if (item.icon.isNotEmpty()) {
                mainArticleIconContainer.show()
                when (item.icon) {
                    "direct" -> mainArticleIconImage.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_direct_20m
                        )
                    )

                    "volume" -> mainArticleIconImage.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_volume_20m
                        )
                    )

                    "gallery" -> mainArticleIconImage.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_gallery_20m
                        )
                    )

                    "blog" -> mainArticleIconImage.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_blog_20m
                        )
                    )

                    "poll" -> mainArticleIconImage.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_poll_20m
                        )
                    )

                    "video" -> mainArticleIconImage.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_video_20m
                        )
                    )

                    "graphic" -> mainArticleIconImage.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_graphic_20m
                        )
                    )
                }
            } else
                mainArticleIconContainer.hide()
        }
    }

    /**
     * Reuses MainArticleHomeBinding for "secondary" articles, but binds only the title, author and
     * click handling.
     */
    inner class SecondaryArticleViewHolder(binding: MainArticleHomeBinding) :
        BaseViewHolder<Article>(binding.root) {
        private val secondaryTitle = binding.tvMainArticleTitleHome
        private val secondaryAuthor = binding.tvMainArticleAuthorHome
        private val secondaryContainer = binding.flMainArticleHome
        private val secondaryImageContainer = binding.flMainArticleImageHome

        fun bindSecondary(item: Article) {
            // The whole image frame is hidden on every bind, so secondary rows never show a
            // picture even when imageURL is set. The description, icon and exclusive views of the
            // shared layout are not touched by this holder.
            secondaryImageContainer.hide()
            secondaryTitle.text =
                HtmlCompat.fromHtml(item.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Uses the subtitle size, whereas the other article rows use the caption size.
            secondaryTitle.textSize = TextSizeHelper.getSubtitleSize(secondaryTitle.context)
            secondaryAuthor.text =
                HtmlCompat.fromHtml(item.author, HtmlCompat.FROM_HTML_MODE_LEGACY)
            secondaryContainer.setOnClickListener {
                if (item.id.toInt() != -1) articleListener?.get()?.onArticleClick(item.id)
                else ExternalLinkOpener.openUrl(context, item.slug)
            }
            if (item.author.isEmpty()) secondaryAuthor.hide() else secondaryAuthor.show()
        }
    }

    /**
     * Shows an ItemList as a nested two-column grid backed by the adapter-wide opinionAdapter.
     */
    inner class OpinionViewHolder(binding: OpinionBinding) :
        BaseViewHolder<ItemList>(binding.root) {
        private val opinionList = binding.rvOpinion
        fun bindOpinion(item: ItemList) {
            // A new GridLayoutManager is set on every bind. With span count 2 and vertical
            // orientation, items fill rows two at a time, so five items occupy three rows with the
            // last row half filled.
            opinionList.layoutManager =
                GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false)

            val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
            val itemVerticalDecoration = DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
            // Decorations are added only while the list has none, so rebinding the same holder
            // does not stack extra divider lines; on later binds the two decorations built above
            // are discarded.
            if (opinionList.itemDecorationCount == 0) {
                opinionList.addItemDecoration(itemDecoration)
                opinionList.addItemDecoration(itemVerticalDecoration)
            }
            // Every opinion holder attaches the same opinionAdapter instance, so all of them
            // display the list from the most recent submitList call on it.
            opinionList.adapter = opinionAdapter
            opinionAdapter.setGridListener(opinionItemListener)
            // Turning nested scrolling off keeps the grid from scrolling on its own inside the
            // outer list, which scrolls it as a whole.
            opinionList.setNestedScrollingEnabled(false);
            // The ItemList itself is handed over as the grid's list.
            opinionAdapter.submitList(item)
        }
    }

    /**
     * Binds a Cintillo item as either a logo image or a styled title.
     */
    inner class CintilloViewHolder(binding: CintilloHomeBinding) :
        BaseViewHolder<Cintillo>(binding.root) {

        private val cintilloContainer = binding.container
        private val cintilloTitle = binding.tvCintilloHomeTitle
        private val cintilloImage = binding.ivCintilloHome

        private fun onCintilloClick(v: View) {
        }

        fun bindCintillo(item: Cintillo) {
            // A logo takes precedence: when logo is non-null only the image is shown; otherwise
            // only the title is shown, with its optional colour.
            if (item.logo != null) {
                cintilloTitle.hide()
                cintilloImage.show()
                item.logo?.let { ContentViews.loadImage(cintilloImage, it) }
            } else {
                cintilloImage.hide()
                cintilloTitle.show()
                cintilloTitle.text =
                    HtmlCompat.fromHtml(item.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
                cintilloTitle.textSize = TextSizeHelper.getCaptionSize(cintilloTitle.context)
                if (!item.color.isNullOrEmpty())
                    // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and some
                    // colour names; any other non-empty value throws IllegalArgumentException
                    // during the bind. When color is empty, the title keeps whatever text colour
                    // it already had.
                    cintilloTitle.setTextColor(Color.parseColor(item.color))
            }
            // A click listener routed to onCintilloClick is attached only when url is non-null;
            // when url is null, a listener set on this container by an earlier bind stays in
            // place.
            item.url?.let {
                cintilloContainer.setOnClickListener { v -> onCintilloClick(v) }
            }
        }
    }

    /**
     * Loads one banner into the row's container, choosing the loader from the Ad's fields.
     */
    inner class AdViewHolder(binding: AdViewBinding) : BaseViewHolder<Ad>(binding.root) {
        private val adContainer = binding.adAdview

        fun bindAd(item: Ad) {
            // Previous ad views are removed first, so a recycled container holds only the banner
            // requested by this bind.
            adContainer.removeAllViews()

            // Branches are checked in order: type "native" wins even when hbSize is set, a
            // non-empty hbSize selects the DTB loader, and everything else uses the fallback
            // loader. For example, type "banner" with hbSize "300x250" and a null hbUUID matches
            // the second branch, skips the let block, and leaves the container empty.
            when {
                item.type == "native" -> {
                    adUtils.loadFluidBanner(
                        item.adUnitID,
                        item.customTargeting,
                        adContainer,
                        context
                    )
                }

                !item.hbSize.isNullOrEmpty() -> {
                    item.hbUUID?.let { hbUUID ->
                        adUtils.loadDtbBanner(
                            item.hbSize,
                            item.adSizes,
                            hbUUID,
                            item.adUnitID,
                            item.customTargeting,
                            adContainer,
                            context
                        )
                    }
                }

                else -> {
                    // Reached when the type is not "native" and hbSize is null or empty; no hbUUID
                    // is needed.
                    adUtils.loadFallbackBanner(
                        item.adSizes,
                        item.adUnitID,
                        item.customTargeting,
                        adContainer,
                        context
                    )
                }
            }
        }
    }

    /**
     * Used for articles with an unknown formatType, live items with an unknown type, and any item
     * class that getItemViewType does not recognise; binding leaves the inflated frame unchanged.
     */
    inner class BlankViewHolder(binding: FrameBinding) : BaseViewHolder<Any>(binding.root) {
        fun bindBlank(item: Any) {

        }
    }

    /**
     * The cast in bindLive relies on onCreateViewHolder building this holder from a LiveView.
     */
    inner class LiveViewHolder(view: View) : BaseViewHolder<LiveLastMinute>(view) {
        fun bindLive(item: LiveLastMinute) {
            // The item is bound only when both live listeners are set; if either is null, the view
            // keeps its previous content. The listeners are read at bind time, so they must be
            // assigned before the list is submitted to take effect.
            if (liveClickListener != null && liveCloseListener != null) {
                (itemView as LiveView).bind(item, liveClickListener!!, liveCloseListener!!)
            }
        }
    }

    /**
     * Mirrors LiveViewHolder, relying on onCreateViewHolder building this holder from a
     * LastMinuteView and using the last-minute listener pair.
     */
    inner class LastMinuteViewHolder(view: View): BaseViewHolder<LiveLastMinute>(view) {
        fun bindLastMinute(item: LiveLastMinute) {
            // Both last-minute listeners must be non-null for the bind to happen; otherwise the
            // view is left as it was.
            if (lastMinuteClickListener != null && lastMinuteCloseListener != null) {
                (itemView as LastMinuteView).bind(item, lastMinuteClickListener!!, lastMinuteCloseListener!!)
            }
        }
    }

    /**
     * Builds a titled topic list inside a generic frame on each bind.
     */
    inner class TopicListViewHolder(binding: FrameBinding) :
        BaseViewHolder<SecondaryItemList>(binding.root) {
        private val topicsContainer = binding.llFrame
        fun bindTopics(item: SecondaryItemList) {
            // The frame is rebuilt from scratch on every bind: after clearing, a new title view
            // and a new RecyclerView are added, so rebinding never duplicates them.
            topicsContainer.removeAllViews()
            val titleText = CintilloArticleView(context)
            titleText.setTitleTopics(context.getString(R.string.topics_of_the_day_title))
            topicsContainer.addView(titleText)
            val topicsRecycler = RecyclerView(context)
            topicsContainer.addView(topicsRecycler)
            topicsRecycler.layoutManager = LinearLayoutManager(context)
            // Every topic row attaches the single shared topicAdapter, so all of them display the
            // list from its latest submitList call.
            topicsRecycler.adapter = topicAdapter
            topicsRecycler.setNestedScrollingEnabled(false);
            // The listener set here is the adapter's own topicItemListener, which forwards clicks
            // to the weakly held topicListener.
            topicAdapter.setTopicListener(topicItemListener)
            topicAdapter.submitList(item)
        }


    }
    /**
     * Binds a DataHolder by reading the article in its data property.
     */
    inner class VideoViewHolder(binding: SmallVideoViewBinding) :
        BaseViewHolder<DataHolder>(binding.root) {

        private val videoTitle = binding.tvVideoSmallTitle
        private val videoAuthor = binding.tvVideoSmallAuthor
        private val videoImage = binding.ivVideoSmallImage
        private val videoContainer = binding.root
        private val videoCard = binding.cvVideoSmall
        private val videoIconContainer = binding.flVideoSmallIcon
        private val videoIconImage = binding.ivVideoSmallIcon


        fun bindVideo(item: DataHolder) {
            // Elevation and compat padding are reset on every bind, which removes the card's
            // shadow and the extra inset that compat padding adds.
            videoCard.cardElevation = 0f
            videoCard.useCompatPadding = false

            videoTitle.text =
                HtmlCompat.fromHtml(item.data.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
            if (item.data.author.isNotEmpty()) {
                videoAuthor.show()
                // Unlike the article rows, the author is assigned as plain text, so any HTML
                // markup in it appears literally.
                videoAuthor.text = item.data.author
            } else
                videoAuthor.hide()
            // The image is loaded without an emptiness check, so an empty imageURL is passed to
            // ContentViews.loadImage as is.
            ContentViews.loadImage(videoImage, item.data.imageURL)

            videoContainer.setOnClickListener {
                // Video rows always go to the article listener with data.id; unlike the article
                // rows, there is no -1 fallback to the slug.
                articleListener?.get()?.onArticleClick(item.data.id)
            }

            if (item.data.icon.isNotEmpty()) {
                videoIconContainer.show()
                when (item.data.icon) {
                    "direct" -> videoIconImage.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_direct_20m
                        )
                    )

                    "volume" -> videoIconImage.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_volume_20m
                        )
                    )

                    "gallery" -> videoIconImage.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_gallery_20m
                        )
                    )

                    "blog" -> videoIconImage.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_blog_20m
                        )
                    )

                    "poll" -> videoIconImage.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_poll_20m
                        )
                    )

                    "video" -> videoIconImage.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_video_20m
                        )
                    )

                    "graphic" -> videoIconImage.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_graphic_20m
                        )
                    )
                }
            } else
                videoIconContainer.hide()

        }
    }
    /**
     * Fills a generic frame with either a widget or a trigger box, depending on the Hipatia item's
     * type.
     */
    inner class WidgetViewHolder(binding: FrameBinding) : BaseViewHolder<Hipatia>(binding.root) {
        private val widgetContainer = binding.llFrame


        fun bindWidget(item: Hipatia) {
            // Clearing first keeps a recycled frame from showing an earlier widget or box beside
            // the new one.
            widgetContainer.removeAllViews()

            // Only the types "widget" and "trigger_box" produce content; any other type leaves the
            // frame empty after the clear above.
            when (item.type) {
                "widget" -> {
                    val widget = MelronoDefaultWidget(context)
                    widget.widgetId = item.widget_id
                    // The widget receives item.widget_id and a maxLines of 5 before its listeners
                    // are set and it is added to the frame.
                    widget.maxLines = 5
                    widget.setOnItemClickListener(object : MelronoDefaultWidget.OnItemClickListener {
                        // A tap opens the tapped article by its id, then logs a click event
                        // carrying the current epoch milliseconds as a string, the widget id, and
                        // the article's id, image and url.
                        override fun onItemClick(widgetReceived: DefaultWidgetModel) {
                            articleListener?.get()
                                ?.onArticleClick(widgetReceived.articleId.toLong())
                            MelronoTracker.getInstance(context).track(
                                "track", "click", "widget",
                                hashMapOf<String, Any>(
                                    "ts" to Instant.now().toEpochMilli().toString(),
                                    "wid" to item.widget_id,
                                    "aid" to widgetReceived.articleId,
                                    "aimg" to widgetReceived.articleImage,
                                    "aurl" to widgetReceived.articleUrl
                                )
                            )
                        }
                    })
                    widget.setOnLoadListener(object : MelronoDefaultWidget.OnLoadListener {
                        // After the widget loads, a show event is logged whose articles entry is
                        // the loaded list serialised by WidgetJsonSerializer.
                        override fun onLoaded(articles: List<DefaultWidgetModel>) {
                            MelronoTracker.getInstance(context).track(
                                "track", "show", "widget",
                                hashMapOf<String, Any>(
                                    "ts" to Instant.now().toEpochMilli().toString(),
                                    "wid" to item.widget_id,
                                    "articles" to WidgetJsonSerializer.serialize(articles)
                                )
                            )
                        }

                        override fun onError(code: Int) {

                        }

                    })

                    widgetContainer.addView(widget)
                }

                "trigger_box" -> {
                    // Fonts, colours and sizes are set on the object returned by
                    // TriggerManager.getInstance before showTrigger is called; this repeats on
                    // every bind.
                    val triggerBox = TriggerManager.getInstance(context)
                    // Each font is applied only when ResourcesCompat.getFont returns a typeface;
                    // on null, that font setter is not called.
                    ResourcesCompat.getFont(context, R.font.normal_font_bold)?.let {
                        triggerBox.setBoldFont(
                            it
                        )
                    }
                    ResourcesCompat.getFont(context, R.font.titles_font_semibold)?.let {
                        triggerBox.setMediumFont(
                            it
                        )
                    }

                    ResourcesCompat.getFont(context, R.font.normal_font)?.let {
                        triggerBox.setRegularFont(
                            it
                        )
                    }
                    triggerBox.setAccentColor(context.getString(R.color.colorAccent))
                    triggerBox.setTextColor(context.getString(R.color.whiteDorvolin))
                    triggerBox.setButtonColor(context.getString(R.color.whiteDorvolin))
                    triggerBox.setSubtextColor(context.getString(R.color.disabled))

                    triggerBox.setBodySize(24.0f)
                    triggerBox.setTitleSize(18.0f)
                    val triggerData = PreferencesHelper(context).suscribrtHipatia

                    // Five arguments are passed: the item's widget id, the fixed strings "home"
                    // and "abierto", the value read from PreferencesHelper, and a listener for box
                    // events.
                    triggerBox.showTrigger(item.widget_id, "home",
                        triggerData,
                        "abierto",
                        object :MelronoBoxListener{
                            // The status callback carries only an Int and triggers neither
                            // tracking nor navigation.
                            override fun onBoxStatus(p0: Int) {
                            }

                            // Seven callbacks (entered, exited, triggered, clicked, viewed, closed
                            // and dismissed) pass their arguments unchanged to handleAction, so
                            // all of them share the same tracking and navigation logic.
                            override fun onBoxEntered(type: String, action: String, id: String) {
                                handleAction(type, action, id, context)
                            }

                            override fun onBoxExited(type: String, action: String, id: String) {
                                handleAction(type, action, id, context)
                            }

                            override fun onBoxTriggered(type: String, action: String, id: String) {
                                handleAction(type, action, id, context)
                            }

                            override fun onBoxClicked(type: String, action: String, id: String) {
                                handleAction(type, action, id, context)
                            }

                            override fun onBoxViewed(type: String, action: String, id: String) {
                                handleAction(type, action, id, context)
                            }

                            override fun onBoxClosed(type: String, action: String, id: String) {
                                handleAction(type, action, id, context)
                            }

                            override fun onBoxDismissed(type: String, action: String, id: String) {
                                handleAction(type, action, id, context)
                            }

                            // This callback hands over the box view itself. It is logged as a show
                            // event with the box id and added to the frame; the visible flag is
                            // not consulted.
                            override fun onBoxAction(
                                box: MelronoTriggerBox,
                                id: String,
                                visible: Boolean
                            ) {
                                MelronoTracker.getInstance(context).track(
                                    "track", "show", "triggers",
                                    hashMapOf<String, Any>("ts" to Instant.now().toEpochMilli().toString(), "tid" to id)
                                )
                                (context as Activity).runOnUiThread {
                                    widgetContainer.addView(box)
                                }
                            }

                        }
                    )
                }
            }
        }
    }

    /**
     * Spacer rows for String items; nothing is bound beyond the inflated header layout.
     */
    inner class SpacerViewHolder(binding: HeaderViewBinding) : BaseViewHolder<Any>(binding.root) {
        fun bindSpacer(item: Any) {}
    }

    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder. Each value must
     * stay distinct, and a value outside 0 to 12 reaching onCreateViewHolder throws
     * IllegalArgumentException.
     */
    companion object {
        const val VIEW_TYPE_IMPORTANT = 0
        const val VIEW_TYPE_NORMAL = 1
        const val VIEW_TYPE_SECONDARY = 2
        const val VIEW_TYPE_OPINION = 3
        const val VIEW_TYPE_CINTILLO = 4
        const val VIEW_TYPE_AD = 5
        const val VIEW_TYPE_BLANK = 6
        const val VIEW_TYPE_LIVE = 7
        const val VIEW_TYPE_LAST_MINUTE = 8
        const val VIEW_TYPE_TOPICS = 9
        const val VIEW_TYPE_SPACER = 10
        const val VIEW_TYPE_VIDEO = 11
        const val VIEW_TYPE_WIDGET = 12
    }

    /**
     * One nested adapter of each kind serves every opinion row and every topic row; their
     * listeners are reassigned on each bind.
     */
    private val opinionAdapter = GridAdapter()
    private val topicAdapter = TopicAdapter()
    /**
     * Held through WeakReference, so the adapter does not keep the receiving object reachable;
     * once that object is collected, the ?. calls drop clicks without error.
     */
    private var topicListener: WeakReference<TopicClickListener>? = null
    private var articleListener: WeakReference<ArticleClickListener>? = null
    /**
     * Public listener pairs read by LiveViewHolder and LastMinuteViewHolder at bind time; a row is
     * bound only when both listeners of its pair are set.
     */
    var liveClickListener: (View.OnClickListener)? = null
    var liveCloseListener: (View.OnClickListener)? = null

    var lastMinuteClickListener: (View.OnClickListener)? = null
    var lastMinuteCloseListener: (View.OnClickListener)? = null
    /**
     * Replaced wholesale by submitList; getItem and getItemCount read this list.
     */
    private var items: List<Any> = emptyList()

    /**
     * Indexes the list directly, so a position outside 0 until size throws
     * IndexOutOfBoundsException.
     */
    fun getItem(position: Int) = items[position]

    override fun getItemCount(): Int = items.size

    /**
     * The first matching branch wins. An Article with formatType "opinion" maps to
     * VIEW_TYPE_BLANK, any String maps to the spacer, and a class not listed here also gets the
     * blank row.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is Article -> {
            when (item.formatType) {
                "important" -> VIEW_TYPE_IMPORTANT
                "normal" -> VIEW_TYPE_NORMAL
                "secondary" -> VIEW_TYPE_SECONDARY
                else -> VIEW_TYPE_BLANK
            }

        }

        is ItemList -> VIEW_TYPE_OPINION
        is Cintillo -> VIEW_TYPE_CINTILLO
        is Ad -> VIEW_TYPE_AD
        is LiveLastMinute -> {
            // Only the LIVE and LAST_MINUTE values get their own rows; any other ArticleLiveType
            // falls back to the blank row.
            when(item.type) {
                ArticleLiveType.LIVE -> VIEW_TYPE_LIVE
                ArticleLiveType.LAST_MINUTE -> VIEW_TYPE_LAST_MINUTE
                else -> VIEW_TYPE_BLANK
            }
        }
        is SecondaryItemList -> VIEW_TYPE_TOPICS
        is String -> VIEW_TYPE_SPACER
        is DataHolder -> VIEW_TYPE_VIDEO
        is Hipatia -> VIEW_TYPE_WIDGET
        else -> VIEW_TYPE_BLANK
    }

    /**
     * Set only in onAttachedToRecyclerView; the data observer reads it on every notification.
     */
    private lateinit var recyclerViewAttached: RecyclerView

    // Any change of the data scrolls the list back to the top
    init {
        // Every callback reads the lateinit recyclerViewAttached, so a notification sent before
        // the adapter is attached throws UninitializedPropertyAccessException.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                recyclerViewAttached.scrollToPosition(0)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                recyclerViewAttached.scrollToPosition(0)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                recyclerViewAttached.scrollToPosition(0)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                recyclerViewAttached.scrollToPosition(0)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                recyclerViewAttached.scrollToPosition(0)
            }

            // The payload variant is overridden as well, so partial updates also jump to the top.
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                recyclerViewAttached.scrollToPosition(0)
            }
        })
    }

    /**
     * Only the most recently attached RecyclerView is remembered; attaching the adapter to a
     * second list redirects the scroll-to-top behaviour to that list.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerViewAttached = recyclerView
    }

    /**
     * Dispatch is by holder class rather than by view type. The casts assume that getItemViewType
     * saw the same item at this position; for example, a VIEW_TYPE_VIDEO position holds a
     * DataHolder, so the DataHolder cast succeeds.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = getItem(position)
        when (holder) {
            is HeadlineViewHolder -> holder.bindHeadline(item as Article)
            is MainArticleViewHolder -> holder.bindMainArticle(item as Article)
            is SecondaryArticleViewHolder -> holder.bindSecondary(item as Article)
            is OpinionViewHolder -> holder.bindOpinion(item as ItemList)
            is CintilloViewHolder -> holder.bindCintillo(item as Cintillo)
            is AdViewHolder -> holder.bindAd(item as Ad)
            is BlankViewHolder -> holder.bindBlank(item)
            is LiveViewHolder -> holder.bindLive(item as LiveLastMinute)
            is LastMinuteViewHolder -> holder.bindLastMinute(item as LiveLastMinute)
            is TopicListViewHolder -> holder.bindTopics(item as SecondaryItemList)
            is SpacerViewHolder -> holder.bindSpacer(item)
            is VideoViewHolder -> holder.bindVideo(item as DataHolder)
            is WidgetViewHolder -> holder.bindWidget(item as Hipatia)
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Every constant except the live pair is inflated from a view binding; the LIVE and
     * LAST_MINUTE types construct their custom views directly.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val context = parent.context
        return when (viewType) {
            // attachToParent is false because RecyclerView adds the row to the parent itself;
            // passing the parent still gives the layout its correct LayoutParams.
            VIEW_TYPE_IMPORTANT -> HeadlineViewHolder(
                ImportantHomeBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )

            VIEW_TYPE_NORMAL -> MainArticleViewHolder(
                MainArticleHomeBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )

            // Same layout as VIEW_TYPE_NORMAL; only the bind logic of SecondaryArticleViewHolder
            // differs.
            VIEW_TYPE_SECONDARY -> SecondaryArticleViewHolder(
                MainArticleHomeBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )

            VIEW_TYPE_OPINION -> OpinionViewHolder(
                OpinionBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )

            VIEW_TYPE_CINTILLO -> CintilloViewHolder(
                CintilloHomeBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )

            VIEW_TYPE_AD -> AdViewHolder(
                AdViewBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )

            VIEW_TYPE_BLANK -> BlankViewHolder(
                FrameBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )

            // These views are created from the context alone, so they get no LayoutParams from the
            // parent at this point.
            VIEW_TYPE_LIVE -> LiveViewHolder(LiveView(parent.context))
            VIEW_TYPE_LAST_MINUTE -> LastMinuteViewHolder(LastMinuteView(parent.context))

            // The blank, topics and widget types all use FrameBinding; the holder class decides
            // how the frame gets filled.
            VIEW_TYPE_TOPICS -> TopicListViewHolder(
                FrameBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )

            VIEW_TYPE_SPACER -> SpacerViewHolder(
                HeaderViewBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )

            VIEW_TYPE_VIDEO -> VideoViewHolder(
                SmallVideoViewBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )

            VIEW_TYPE_WIDGET -> WidgetViewHolder(
                FrameBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Delegates to the ad manager so that banners loaded by AdViewHolder can be destroyed by the
     * owner of the adapter.
     */
    fun clearAds() = adUtils.destroyAds()

    /**
     * Replaces any previous listener; only a weak reference is kept, so the caller must hold its
     * own strong reference.
     */
    fun setArticleListener(articleAdapterListener: ArticleClickListener) {
        this.articleListener = WeakReference(articleAdapterListener)
    }

    /**
     * Replaces the items, notifies a full data-set change (which also fires the scroll-to-top
     * observer), and then runs the callback synchronously on the caller's thread. No diffing is
     * done, so every visible row is rebound.
     */
    fun submitList(list: List<Any>, onCommitCallback: Runnable? = null) {
        items = list
        notifyDataSetChanged()
        onCommitCallback?.run()
    }

    /**
     * Gives the shared topicAdapter a stable listener, so that setTopicListener can change the
     * real receiver later without touching any topic rows.
     */
    private val topicItemListener = object : TopicAdapter.TopicListener {
        override fun onTopicClick(topic: Topic) {
            topicListener?.get()?.onTopicClick(
                topic
            )
        }
    }

    /**
     * Opinion grid clicks go straight to the article listener with article.id, without the -1
     * fallback to the slug.
     */
    private val opinionItemListener = object : GridAdapter.GridListener {
        override fun onNoticiaClick(article: Article) {
            articleListener?.get()?.onArticleClick(article.id)
        }
    }

    /**
     * As with the article listener, only a weak reference is stored.
     */
    fun setTopicListener(topicAdapterListener: TopicClickListener) {
        this.topicListener = WeakReference(topicAdapterListener)
    }

    /**
     * Implemented by the screen that opens articles; every article, video, widget and opinion
     * click ends here with a Long id.
     */
    interface ArticleClickListener {
        fun onArticleClick(id: Long)
    }

    interface TopicClickListener {
        fun onTopicClick(topic: Topic)
    }

    /**
     * Logs a trigger event, then navigates. The event is "close" only when action equals "Close",
     * and "action" otherwise. For example, type "variable" with action "Close" logs "close",
     * matches no navigation branch, and does nothing else.
     */
    private fun handleAction(type: String, action: String, id: String, context: Context) {
        var eventSelected = "action"
        if (action == "Close") {
            eventSelected = "close"
        }

        MelronoTracker.getInstance(context).track(
            "track",
            eventSelected,
            "triggers",
            hashMapOf<String, Any>("ts" to Instant.now().toEpochMilli().toString(), "tid" to id)
        )
        // The cast happens before the type check, so even url events need a MainActivity context.
        val activity = context as MainActivity
        // For url events, the action string itself is the address passed to ExternalLinkOpener.
        if (type == "url") {
            ExternalLinkOpener.openUrl(context, action)
        } else if (type == "variable") {
            // Matching is exact and case-sensitive. "Login" and "Registro" both open the login
            // screen, while "Suscripción" and any unlisted action do nothing beyond the log.
            when (action) {
                "Home" -> activity.selectHomeTab()
                "Perfil" -> activity.selectProfileTab()
                "Guardar" -> activity.selectSavedTab()
                "Explora" -> activity.selectExploreTab()
                "Login" -> LoginNavigator.launchLoginScreen(activity)
                "Ixtadex Video" -> activity.openVideosScreen()
                "Registro" -> LoginNavigator.launchLoginScreen(activity)
                "Suscripción" -> {}
                "Temas" -> activity.openExploreScreen()
                "Cpush" -> activity.openNotificationsScreen()
                "MisDatos" -> activity.openProfileScreen()
            }
        }
    }
}
