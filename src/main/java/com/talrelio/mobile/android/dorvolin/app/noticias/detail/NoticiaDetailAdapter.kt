/*
 * Renders an article's body as a RecyclerView of mixed items. getItemViewType maps each item's
 * runtime type to an integer, and for lists and live banners it also checks a type string.
 * onCreateViewHolder turns that integer into a holder with its layout or custom view, and
 * onBindViewHolder casts the item back and calls that holder's bind. Content changes only through
 * submitList, and the positions of ad, Taboola and Intext rows are remembered so setAdsEnabled can
 * rebind them when ads are switched on. Content links go to a weakly held DeeplinkListener or to
 * ExternalLinkOpener, and trackAndNavigate logs a trigger event and then moves MainActivity to
 * another screen.
 */
package com.talrelio.mobile.android.dorvolin.app.noticias.detail

import app.ads.AdManager
import app.ads.ContentViews
import app.ads.ExternalLinkOpener
import app.ads.TextSizeHelper
import app.ads.WidgetJsonSerializer
import utils.ifBothNotNull
import app.article.Ad
import app.article.ArticleDetail
import app.article.ArticleLiveType
import app.article.BaseList
import app.article.CompositeBusinessCard
import app.article.CompositeCaptionedImage
import app.article.CompositeCaptionedInlineImage
import app.article.CompositeMovieCard
import app.article.CompositePersonalCard
import app.article.CompositePollArticle
import app.article.EpigraphModule
import app.article.File
import app.article.FreeHtml
import app.article.GalleryImage
import app.article.Hipatia
import app.article.Intext
import app.article.LiveLastMinute
import app.article.Multimedia
import app.article.Rating
import app.article.RecipeElaboration
import app.article.RecipeIngredients
import app.article.RecipeInformation
import app.article.RelatePage
import app.article.RelatedGallery
import app.article.SmallList
import app.article.Taboola
import app.article.Tag
import app.article.VideoCaptioned
import app.binding.AdViewBinding
import databinding.ButtonLayoutBinding
import app.binding.CintilloArticleBinding
import app.news.GalleryArticle
import app.news.ItemArrayList
import app.news.ItemList
import app.news.MediaList
import app.news.MultimediaDetails
import app.news.SectionList
import app.news.StringList
import app.news.VideoArticle
import detailitems.Cintillo
import detailitems.Phrase
import detailitems.StickyTitle
import app.binding.DownloadFileBinding
import app.binding.FrameBinding
import app.binding.FreeHtmlBinding
import app.binding.GalleryImageBinding
import databinding.MultimediaGalleryBinding
import app.binding.MultimediaImageBinding
import app.binding.ParagraphBinding
import app.binding.PhraseTitleBinding
import app.binding.PollBinding
import app.binding.RatingBinding
import app.binding.RecipeElaborationBinding
import app.binding.RecipeFichaBinding
import app.binding.RecipeIngredientsBinding
import app.binding.VerticalImageBinding
import app.binding.ViewTaboolaBinding
import app.trigger.TriggerManager
import com.dorvolin.melrono.sdk.widgets.MelronoDefaultWidget
import com.dorvolin.melrono.sdk.widgets.model.DefaultWidgetModel
import com.talrelio.mobile.android.dorvolin.app.common.widget.article.CardWithPhotoView
import com.talrelio.mobile.android.dorvolin.app.common.widget.article.CardWithoutPhotoView
import com.talrelio.mobile.android.dorvolin.app.common.widget.article.CintilloArticleView
import com.talrelio.mobile.android.dorvolin.app.common.widget.article.DataSheetView
import com.talrelio.mobile.android.dorvolin.app.common.widget.article.LastMinuteView
import com.talrelio.mobile.android.dorvolin.app.common.widget.article.LiveView
import com.talrelio.mobile.android.dorvolin.app.common.widget.article.ParagraphView
import com.talrelio.mobile.android.dorvolin.app.common.widget.article.RelatedNewsView
import com.talrelio.mobile.android.dorvolin.app.common.widget.article.MelsadexView
import com.talrelio.mobile.android.dorvolin.app.common.widget.general.DividerView
import com.talrelio.mobile.android.dorvolin.app.common.widget.home.HeadlineView
import com.talrelio.mobile.android.dorvolin.app.common.widget.home.MainArticleView
import com.talrelio.mobile.android.dorvolin.app.common.widget.video.NewsVideoView
import com.talrelio.mobile.android.dorvolin.app.main.MainActivity
import com.jwplayer.pub.api.configuration.RelatedConfig
import com.jwplayer.pub.api.configuration.ads.ima.ImaAdvertisingConfig
import com.jwplayer.pub.api.media.ads.AdBreak
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.ixvaza.veinte_minutos.R
import com.taboola.android.TBLClassicUnit
import domain.model.SectionType
import login.LoginNavigator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ui.ViewUtils
import tracking.events.MelronoTracker
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import java.time.Instant
import org.json.JSONException

/**
 * adUtils is the only ad loader used here: AdHolder and TaboolaHolder load through it and resetAds
 * destroys through it. Being a KoinComponent lets the list holders resolve their child adapters
 * with by inject.
 */
class NoticiaDetailAdapter(private val adUtils: AdManager) :
    RecyclerView.Adapter<NoticiaDetailAdapter.BaseHolder<*>>(), KoinComponent {

    /**
     * These are read at bind time by HipatiaHolder and passed to the trigger box, with an empty
     * string in place of any that is still null.
     */
    var sectionName: String? = null
    var subsection: String? = null
    var articleId: String? = null

    /**
     * The live and last-minute holders read these pairs when they bind, so they should be assigned
     * before the list is submitted.
     */
    var liveClickListener: View.OnClickListener? = null
    var liveCloseListener: View.OnClickListener? = null
    var lastMinuteClickListener: View.OnClickListener? = null
    var lastMinuteCloseListener: View.OnClickListener? = null

    /**
     * Both listeners are held weakly, so the caller must keep its own strong reference. Once the
     * referent is collected, get() returns null and clicks and deeplinks are dropped without
     * error.
     */
    private var tagAdapterListener: WeakReference<TagAdapterListener>? = null
    internal var deeplinkAdapterListener: WeakReference<DeeplinkListener>? = null

    /**
     * Starts false, so AdHolder, TaboolaHolder and MelsadexHolder load nothing until setAdsEnabled
     * is called.
     */
    private var adsEnabled = false

    /**
     * Receives URLs from paragraph links, epigraphs, related pages, gallery taps, the nested list
     * adapters and clicks on the Melrono widget.
     */
    interface DeeplinkListener {
        fun onDeeplink(url: String)
    }

    interface TagAdapterListener {
        fun onTagClick(tag: Tag)
    }

    /**
     * A single TagAdapter is reused by every TagListHolder bind, and each bind replaces its list
     * and its listener.
     */
    private val helper = TagAdapter()

    /**
     * The items hold mixed types, and only the runtime type of each element decides which holder
     * draws it. The whole list is swapped by submitList and never changed in place.
     */
    private var items: List<Any> = emptyList()
    /**
     * Adapter positions of bound Ad, Taboola and Intext rows. Positions are appended on every bind
     * without checking for duplicates, and both submitList and resetAds empty the list.
     */
    private val expandedPositions = mutableListOf<Int>()

    /**
     * Forwards clicks from the shared TagAdapter to the outer weak TagAdapterListener, so a
     * listener set or replaced later still receives clicks without rebinding the rows.
     */
    private val tagClickHandler = object : TagAdapter.TagListener {
        override fun onTagClick(tag: Tag) {
            tagAdapterListener?.get()?.onTagClick(tag)
        }
    }

    /**
     * The first matching branch wins, so ItemList must stay above SmallList and the list
     * wrappers above broader types. Every number returned here must have a matching branch in
     * onCreateViewHolder, and 27 is the fallback that renders nothing.
     */
    override fun getItemViewType(position: Int): Int {
        // Worked example: a BaseList whose type is "ol" gives 23 (LinksListHolder), "text" gives 4
        // (TrimmedListHolder), and any other string gives 27, which draws an empty frame.
        val item = getItem(position)
        return when (item) {
            is MediaList -> 1
            is ItemList -> 16
            is SectionList -> 25
            is StringList -> 26
            is Ad -> 2
            is RelatePage -> 5
            is CompositeCaptionedInlineImage -> 6
            is Taboola -> 8
            is Intext -> 9
            is VideoArticle -> 11
            is CompositeCaptionedImage -> 12
            is RelatedGallery -> 13
            is CompositePollArticle -> 15
            is SmallList -> 16
            is CompositePersonalCard -> 17
            is CompositeBusinessCard -> 18
            is File -> 19
            is CompositeMovieCard -> 20
            is Rating -> 21
            is BaseList -> {
                // For BaseList the string type chooses the list style: "ul" goes to the
                // DeeplinkAdapter list, "text" to the bullet list with trailing blanks dropped,
                // and "ol" to the numbered list.
                when (item.type) {
                    "ul" -> 22
                    "text" -> 4
                    "ol" -> 23
                    else -> 27
                }
            }

            is String -> 0
            is Phrase -> 14
            is FreeHtml -> 10
            is Cintillo -> 3
            is ArticleDetail -> 24
            is LiveLastMinute -> when (item.type) {
                // A LiveLastMinute of any other type falls to 27 and draws nothing.
                ArticleLiveType.LIVE -> 28
                ArticleLiveType.LAST_MINUTE -> 29
                else -> 27
            }

            is RecipeInformation -> 30
            is RecipeIngredients -> 31
            is RecipeElaboration -> 32
            is GalleryArticle -> 33
            is Hipatia -> 7
            is StickyTitle -> 34
            is MultimediaDetails -> 35
            is ItemArrayList -> 36
            else -> 27
        }
    }

    // Holder for items that have no visual representation
    inner class EmptyHolder(binding: FrameBinding) : BaseHolder<Any>(binding.root) {
        fun bind(item: Any) {
        }
    }

    /**
     * No bounds check is made, so a position outside the current list throws
     * IndexOutOfBoundsException from the list.
     */
    fun getItem(position: Int): Any = items[position]

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun setAdsEnabled(flag: Boolean = true) {
        // The flag is stored before notifying because the rebinds that notifyItemChanged schedules
        // read adsEnabled inside bind. Only the positions recorded in expandedPositions are
        // refreshed, and all other rows keep their current binding.
        adsEnabled = flag
        expandedPositions.forEach(::notifyItemChanged)
    }

    override fun onBindViewHolder(holder: BaseHolder<*>, position: Int) {
        // The item is cast to the type the holder expects. A holder and item that don't match
        // throw ClassCastException, and a holder class missing from this list throws
        // IllegalArgumentException.
        val item = getItem(position)
        when (holder) {
            is ParagraphHolder -> holder.bind(item as String)
            is EpigraphHolder -> holder.bind(item as MediaList)
            is AdHolder -> {
                // The position is recorded even while ads are off. This is what lets a later
                // setAdsEnabled(true) find this row and rebind it, which loads the ad.
                expandedPositions += position
                holder.bind(item as Ad)
            }

            is CintilloHolder -> holder.bind(item as Cintillo)
            is TrimmedListHolder -> holder.bind(item as BaseList)
            is MainArticleHolder -> holder.bind(item as RelatePage)
            is CompositeInlineHolder -> holder.bind(item as CompositeCaptionedInlineImage)
            is TaboolaHolder -> {
                // Recorded for the same reason as ad rows: TaboolaHolder only loads when
                // adsEnabled is true, so turning ads on must rebind it.
                expandedPositions += position
                holder.bind(item as Taboola)
            }

            is MelsadexHolder -> {
                // Intext rows are recorded as well, so MelsadexView is created on the rebind that
                // follows setAdsEnabled.
                expandedPositions += position
                holder.bind(item as Intext)
            }

            is FreeHtmlHolder -> holder.bind(item as FreeHtml)
            is VideoArticleHolder -> holder.bind(item as VideoArticle)
            is MultimediaImageHolder -> holder.bind(item as CompositeCaptionedImage)
            is MultimediaGalleryHolder -> holder.bind(item as RelatedGallery)
            is PhraseHolder -> holder.bind(item as Phrase)
            is PollHolder -> holder.bind(item as CompositePollArticle)
            is SmallListHolder -> holder.bind(item as ItemList)
            is CardWithPhotoHolder -> holder.bind(item as CompositePersonalCard)
            is CardWithoutPhotoHolder -> holder.bind(item as CompositeBusinessCard)
            is FileHolder -> holder.bind(item as File)
            is DataSheetHolder -> holder.bind(item as CompositeMovieCard)
            is RatingHolder -> holder.bind(item as Rating)
            is ListHolder -> holder.bind(item as BaseList)
            is LinksListHolder -> holder.bind(item as BaseList)
            is HeadlineHolder -> holder.bind(item as ArticleDetail)
            is TagListHolder -> holder.bind(item as SectionList)
            is StringListHolder -> holder.bind(item as StringList)
            is EmptyHolder -> holder.bind(item)
            is LiveHolder -> holder.bind(item as LiveLastMinute)
            is LastMinuteHolder -> holder.bind(item as LiveLastMinute)
            is RecipeInfoHolder -> holder.bind(item as RecipeInformation)
            is RecipeIngredientsHolder -> holder.bind(item as RecipeIngredients)
            is ElaborationHolder -> holder.bind(item as RecipeElaboration)
            is GalleryHolder -> holder.bind(item as GalleryArticle)
            is HipatiaHolder -> holder.bind(item as Hipatia)
            is UrlHolder -> holder.bind(item as StickyTitle)
            is VideoHolder -> holder.bind(item as MultimediaDetails)
            is BigListHolder -> holder.bind(item as ItemArrayList)
            else -> throw IllegalArgumentException()
        }
    }

    fun submitList(list: List<Any>, runnable: Runnable?) {
        // The positions are cleared because the old positions would point at unrelated rows in the
        // new list. notifyDataSetChanged then rebinds every visible row.
        items = list
        expandedPositions.clear()
        notifyDataSetChanged()
        // runnable is called synchronously inside this call, so it runs before the rows are
        // rebound on the next layout pass.
        runnable?.run()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<*> {
        val context = parent.context
        return when (viewType) {
            // Layouts are inflated with the parent and attachToParent false, so their root layout
            // params come from the RecyclerView without being added to it twice.
            0 -> ParagraphHolder(ParagraphBinding.inflate(LayoutInflater.from(context), parent, false))
            1 -> EpigraphHolder(FrameBinding.inflate(LayoutInflater.from(context), parent, false))
            2 -> AdHolder(AdViewBinding.inflate(LayoutInflater.from(context), parent, false))
            3 -> CintilloHolder(CintilloArticleBinding.inflate(LayoutInflater.from(context), parent, false))
            4 -> TrimmedListHolder(FrameBinding.inflate(LayoutInflater.from(context), parent, false))
            5 -> MainArticleHolder(FrameBinding.inflate(LayoutInflater.from(context), parent, false))
            6 -> CompositeInlineHolder(VerticalImageBinding.inflate(LayoutInflater.from(context), parent, false))
            7 -> HipatiaHolder(FrameBinding.inflate(LayoutInflater.from(context), parent, false))
            8 -> TaboolaHolder(ViewTaboolaBinding.inflate(LayoutInflater.from(context), parent, false))
            9 -> MelsadexHolder(FrameBinding.inflate(LayoutInflater.from(context), parent, false))
            10 -> FreeHtmlHolder(FreeHtmlBinding.inflate(LayoutInflater.from(context), parent, false))
            // Custom views are constructed in code with no parent, so they get default layout
            // params from the RecyclerView.
            11 -> VideoArticleHolder(NewsVideoView(parent.context))
            12 -> MultimediaImageHolder(MultimediaImageBinding.inflate(LayoutInflater.from(context), parent, false))
            13 -> MultimediaGalleryHolder(MultimediaGalleryBinding.inflate(LayoutInflater.from(context), parent, false))
            14 -> PhraseHolder(PhraseTitleBinding.inflate(LayoutInflater.from(context), parent, false))
            15 -> PollHolder(PollBinding.inflate(LayoutInflater.from(context), parent, false))
            16 -> SmallListHolder(FrameBinding.inflate(LayoutInflater.from(context), parent, false))
            17 -> CardWithPhotoHolder(FrameBinding.inflate(LayoutInflater.from(context), parent, false))
            18 -> CardWithoutPhotoHolder(FrameBinding.inflate(LayoutInflater.from(context), parent, false))
            19 -> FileHolder(DownloadFileBinding.inflate(LayoutInflater.from(context), parent, false))
            20 -> DataSheetHolder(FrameBinding.inflate(LayoutInflater.from(context), parent, false))
            21 -> RatingHolder(RatingBinding.inflate(LayoutInflater.from(context), parent, false))
            22 -> ListHolder(FrameBinding.inflate(LayoutInflater.from(context), parent, false))
            23 -> LinksListHolder(FrameBinding.inflate(LayoutInflater.from(context), parent, false))
            // HeadlineView is the one custom view given explicit RecyclerView layout params: full
            // width, with height wrapping its content.
            24 -> HeadlineHolder(HeadlineView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            })

            25 -> TagListHolder(FrameBinding.inflate(LayoutInflater.from(context), parent, false))
            26 -> StringListHolder(FrameBinding.inflate(LayoutInflater.from(context), parent, false))
            // Type 27 is the fallback from getItemViewType. Any number not listed here throws, so
            // each new view type needs both a branch here and one in onBindViewHolder.
            27 -> EmptyHolder(FrameBinding.inflate(LayoutInflater.from(context), parent, false))
            28 -> LiveHolder(LiveView(parent.context))
            29 -> LastMinuteHolder(LastMinuteView(parent.context))
            30 -> RecipeInfoHolder(RecipeFichaBinding.inflate(LayoutInflater.from(context), parent, false))
            31 -> RecipeIngredientsHolder(RecipeIngredientsBinding.inflate(LayoutInflater.from(context), parent, false))
            32 -> ElaborationHolder(RecipeElaborationBinding.inflate(LayoutInflater.from(context), parent, false))
            33 -> GalleryHolder(GalleryImageBinding.inflate(LayoutInflater.from(context), parent, false))
            34 -> UrlHolder(ButtonLayoutBinding.inflate(LayoutInflater.from(context), parent, false))
            35 -> VideoHolder(NewsVideoView(parent.context))
            36 -> BigListHolder(FrameBinding.inflate(LayoutInflater.from(context), parent, false))
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    fun resetAds() {
        // This neither clears adsEnabled nor notifies any rows, so rows already on screen are not
        // rebound until something else rebinds them.
        expandedPositions.clear()
        adUtils.destroyAds()
    }

    fun setTagAdapterListener(listener: TagAdapterListener) {
        // Only a weak reference is kept, so the caller has to hold its own reference for as long
        // as it wants tag clicks.
        tagAdapterListener = WeakReference(listener)
    }

    fun setDeeplinkAdapterListener(listener: DeeplinkListener) {
        deeplinkAdapterListener = WeakReference(listener)
    }

    /**
     * T only records which item type a holder binds. The cast is done in onBindViewHolder, and
     * context is cached from the item view for the bind methods.
     */
    abstract class BaseHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
    }

    inner class AdHolder(binding: AdViewBinding) : BaseHolder<Ad>(binding.root) {
        private val container: FrameLayout = binding.adAdview

        fun bind(item: Ad) {
            // The container is cleared only when ads are enabled, so a holder bound while ads are
            // off keeps whatever it loaded earlier.
            if (adsEnabled) {
                container.removeAllViews()
                // There are three load paths. A "native" ad loads a fluid banner. Otherwise, an
                // empty or null hbSize loads the fallback banner sized by adSizes. A non-empty
                // hbSize loads the DTB banner, but only when hbUUID is non-null. With hbSize set
                // and no hbUUID, nothing is loaded.
                if (item.type == "native") {
                    adUtils.loadFluidBanner(item.adUnitID, item.customTargeting, container, context)
                } else {
                    if (item.hbSize.isNullOrEmpty()) {
                        adUtils.loadFallbackBanner(
                            item.adSizes,
                            item.adUnitID,
                            item.customTargeting,
                            container,
                            context
                        )
                    } else {
                        item.hbUUID?.let {
                            adUtils.loadDtbBanner(
                                item.hbSize,
                                item.adSizes,
                                it,
                                item.adUnitID,
                                item.customTargeting,
                                container,
                                context
                            )
                        }
                    }
                }
            }
        }
    }

    inner class ParagraphHolder(binding: ParagraphBinding) :
        BaseHolder<String>(binding.root) {
        private val paragraph: TextView = binding.tvParagraph

        fun bind(item: String) {
            // The text size is applied on every bind, so a recycled view picks up the current size
            // setting from TextSizeHelper.
            paragraph.textSize = TextSizeHelper.getSubtitleSize(context)
            // Parses the paragraph's HTML. Each tapped link URL goes to the weak deeplink
            // listener, or is dropped if none is set.
            ContentViews.setHtmlWithLinks(
                paragraph,
                item,
                context
            ) { url -> deeplinkAdapterListener?.get()?.onDeeplink(url) }
        }
    }

    inner class EpigraphHolder(binding: FrameBinding) :
        BaseHolder<MediaList>(binding.root) {
        private val container: LinearLayout = binding.llFrame

        /**
         * A null url does nothing. An empty url never reaches this method, because bind attaches
         * the click only when url is non-empty.
         */
        private fun openEpigraph(epigraph: EpigraphModule, outer: NoticiaDetailAdapter, view: View) {
            val url = epigraph.url
            url?.let {
                outer.deeplinkAdapterListener?.get()?.onDeeplink(it)
            }
        }

        fun bind(item: MediaList) {
            // Recycled holders still hold the views from their last item, so the container is
            // emptied before the epigraph lines are rebuilt.
            container.removeAllViews()
            (container.layoutParams as FrameLayout.LayoutParams).apply {
                // The cast requires the container's parent to be a FrameLayout. Both margins are
                // set to 10 dp on each bind.
                marginStart = ContentViews.dpToPx(10, context)
                marginEnd = ContentViews.dpToPx(10, context)
                container.layoutParams = this
            }

            val outerAdapter = this@NoticiaDetailAdapter

            for (epigraph in item) {
                // list entries become RelatedNewsView rows, and all other entries become plain
                // ParagraphView text.
                if (epigraph.list) {
                    val relatedNewsView = RelatedNewsView(context)
                    // With no url the row is shown as plain data and has no click. With a url its
                    // text is treated as HTML and tapping opens the deeplink.
                    if (epigraph.url.isNullOrEmpty()) {
                        relatedNewsView.setData(epigraph.text)
                    } else {
                        relatedNewsView.setHtmlText(epigraph.text)
                        relatedNewsView.setOnClickListener {
                            openEpigraph(epigraph, outerAdapter, it)
                        }
                    }

                    container.addView(relatedNewsView)
                } else {
                    val paragraphView = ParagraphView(context)
                    paragraphView.setText(epigraph.text)
                    container.addView(paragraphView)
                }
            }
        }
    }

    inner class FreeHtmlHolder(binding: FreeHtmlBinding) :
        BaseHolder<FreeHtml>(binding.root) {
        private val webView: WebView = binding.wbFreeHtml

        fun bind(item: FreeHtml) {
            // JavaScript is turned on for every bind, because the embedded HTML may rely on
            // scripts.
            webView.settings.javaScriptEnabled = true
            webView.isNestedScrollingEnabled = true
            // Each navigation the page requests is handed to ExternalLinkOpener, and returning
            // true stops the WebView from loading the target itself.
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    ExternalLinkOpener.openUrl(context, request?.url.toString())
                    return true
                }
            }
            // item.baseUrl becomes the document base, so relative links and resources in freeHtml
            // resolve against it. The history URL is left null.
            webView.loadDataWithBaseURL(
                item.baseUrl,
                item.freeHtml,
                "text/html; charset=utf-8",
                "UTF-8",
                null
            )
        }
    }

    inner class MultimediaImageHolder(binding: MultimediaImageBinding) :
        BaseHolder<CompositeCaptionedImage>(binding.root) {
        private val image: ImageView = binding.ivMultimediaImage
        private val title: TextView = binding.tvMultimediaImageTitle


        fun bind(item: CompositeCaptionedImage) {
            ContentViews.loadImage(image, item.imageUrl)
            // Flag 0 is HtmlCompat's legacy parsing mode, which is used for every HTML caption in
            // this adapter.
            title.text = HtmlCompat.fromHtml(item.description, 0)
            title.textSize = TextSizeHelper.getSubtitleSize(title.context)
        }
    }

    inner class MultimediaGalleryHolder(binding: MultimediaGalleryBinding) :
        BaseHolder<RelatedGallery>(binding.root) {
        private val title: TextView = binding.tvMultimediaGalleryTitle
        private val image: ImageView = binding.ivMultimediaGallery

        /**
         * Sends the gallery's url to the deeplink listener. The view argument is not read.
         */
        private fun openGallery(outer: NoticiaDetailAdapter, item: RelatedGallery, view: View) {
            outer.deeplinkAdapterListener?.get()?.onDeeplink(item.url)
        }

        fun bind(item: RelatedGallery) {
            title.text = HtmlCompat.fromHtml(item.description, 0)
            title.textSize = TextSizeHelper.getSubtitleSize(title.context)
            ContentViews.loadImage(image, item.image_url)

            val outerAdapter = this@NoticiaDetailAdapter
            // Only the image is clickable. The title shows the description but has no click.
            image.setOnClickListener {
                openGallery(outerAdapter, item, it)
            }
        }
    }

    inner class PhraseHolder(binding: PhraseTitleBinding) :
        BaseHolder<Phrase>(binding.root) {
        private val title: TextView = binding.tvPhraseTitle
        fun bind(item: Phrase) {
            // Phrases use the headline text size, unlike paragraphs and captions, which use the
            // subtitle size.
            title.textSize = TextSizeHelper.getHeadlineSize(context)
            title.text = HtmlCompat.fromHtml(item.text, 0)
        }
    }

    inner class VideoArticleHolder(view: View) : BaseHolder<VideoArticle>(view) {
        fun bind(item: VideoArticle) {
            // The VideoArticle item points at one entry of its article's videoCaptioned list
            // through position, and an out-of-range position throws here.
            val video =
                item.articleDetail.videoCaptioned[item.position] as VideoCaptioned
            // Schedules a single preroll from the video's url_preroll at the "pre" offset.
            val adBreak =
                AdBreak.Builder().tag(video.ads.url_preroll).offset("pre")
                    .build()
            val adConfigA =
                ImaAdvertisingConfig.Builder().schedule(listOf(adBreak)).build()
            val playlistItem =
                PlaylistItem.Builder().file(video.file_url).title(video.title)
                    .image(video.image_url)
                    .build()
            // The related playlist is built from the video's media_id. When playback completes it
            // autoplays the next item after a timer of 5.
            val relatedConfig = RelatedConfig.Builder()
                .file("https://cdn.jwplayer.com/v2/playlists/UfXwzCJK?related_media_id=${video.media_id}")
                .autoplayTimer(5).onComplete("autoplay").build()
            (itemView as NewsVideoView).loadVideo(
                playlistItem,
                adConfigA,
                item.articleDetail,
                relatedConfig,
                false
            )
        }
    }

    /**
     * This always takes the first multimedia entry of the article, so an empty multimedia list
     * throws IndexOutOfBoundsException.
     */
    inner class VideoHolder(view: View) : BaseHolder<MultimediaDetails>(view) {
        fun bind(item: MultimediaDetails) {
            val article = item.articleDetail.multimedia[0] as Multimedia
            // ads may be null here, and a null ads object passes a null tag to the ad break.
            val adBreak =
                AdBreak.Builder().tag(article.ads?.url_preroll).offset("pre")
                    .build()
            val adConfigA =
                ImaAdvertisingConfig.Builder().schedule(listOf(adBreak)).build()

            val playlistItem =
                PlaylistItem.Builder().file(article.fileUrl).title(article.title)
                    .image(article.imageUrl)
                    .build()
            val relatedConfig =
                RelatedConfig.Builder()
                    .file("https://cdn.jwplayer.com/v2/playlists/UfXwzCJK?related_media_id=${article.media_id}")
                    .autoplayTimer(5).onComplete("autoplay").build()
            (itemView as NewsVideoView).loadVideo(
                playlistItem,
                adConfigA,
                item.articleDetail,
                relatedConfig,
                true
            )
        }
    }

    inner class CintilloHolder(binding: CintilloArticleBinding) :
        BaseHolder<Cintillo>(binding.root) {
        private val title: TextView = binding.tvCintilloTitle

        fun bind(item: Cintillo) {
            // Cintillo text uses the body size. It is reapplied on each bind, like the other text
            // sizes.
            title.textSize = TextSizeHelper.getBodySize(context)
            title.text = HtmlCompat.fromHtml(item.text, 0)
        }
    }

    inner class TaboolaHolder(binding: ViewTaboolaBinding) :
        BaseHolder<Taboola>(binding.root) {
        private val unit: TBLClassicUnit = binding.taboola

        fun bind(item: Taboola) {
            // Nothing is loaded while ads are disabled. The row's position is still recorded, so
            // enabling ads rebinds it and triggers the load.
            if (adsEnabled) {
                adUtils.loadTaboolaWidget(
                    unit,
                    item.tb_android_publisher,
                    item.tb_mode,
                    item.tb_placement,
                    item.tb_page_type,
                    item.tb_target_type,
                    item.tb_url
                )
            }
        }
    }

    inner class TagListHolder(binding: FrameBinding) :
        BaseHolder<SectionList>(binding.root) {
        private val container: LinearLayout = binding.llFrame

        fun bind(item: SectionList) {
            // The title view and a new horizontal RecyclerView are rebuilt on every bind, so a
            // recycled holder never holds two copies.
            container.removeAllViews()
            val titleView = CintilloArticleView(context)
            titleView.setTitle(context.getString(R.string.tags_title))

            container.addView(titleView)

            val rv = RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
            }

            container.addView(rv)

            rv.adapter = helper
            // ParentTouchInterceptor is attached to the horizontal list because it scrolls across
            // inside the vertical article list.
            rv.addOnItemTouchListener(ParentTouchInterceptor(rv))

            // The shared helper is pointed at the forwarding handler, which keeps working after
            // the outer TagAdapterListener changes.
            helper.setTagListener(tagClickHandler)
            // At most the first six tags are shown. A SectionList with fewer tags is shown in
            // full, and an empty one shows only the title.
            helper.submitList(item.take(6))
        }
    }

    inner class StringListHolder(binding: FrameBinding) :
        BaseHolder<StringList>(binding.root) {
        private val container: LinearLayout = binding.llFrame

        fun bind(item: StringList) {
            // The same pattern as the other nested lists: the container is cleared, and a new
            // vertical RecyclerView and child adapter are created for each bind.
            container.removeAllViews()

            val rv = RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
            }

            container.addView(rv)

            // The adapter is resolved through Koin the first time it is read, which happens on the
            // next line.
            val adapter by inject<BulletTextAdapter>()

            rv.adapter = adapter
            // Nested scrolling is turned off so the outer article list handles scroll gestures for
            // the whole article.
            rv.isNestedScrollingEnabled = false

            // The deeplink listener is passed to the child adapter only if it is still set at bind
            // time, so links in the child list work only when a listener exists.
            deeplinkAdapterListener?.get()?.let {
                adapter.setDeeplinkListener(it)
            }

            adapter.submitList(item)
        }
    }

    inner class ListHolder(binding: FrameBinding) : BaseHolder<BaseList>(binding.root) {
        private val container: LinearLayout = binding.llFrame

        /**
         * Used for "ul" lists. The elements go to DeeplinkAdapter, which receives the deeplink
         * listener through setListener.
         */
        fun bind(item: BaseList) {
            container.removeAllViews()

            val rv = RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
            }

            container.addView(rv)

            val adapter by inject<DeeplinkAdapter>()

            rv.adapter = adapter
            rv.isNestedScrollingEnabled = false

            deeplinkAdapterListener?.get()?.let {
                adapter.setListener(it)
            }

            adapter.submitList(item.elements)
        }
    }

    inner class LinksListHolder(binding: FrameBinding) :
        BaseHolder<BaseList>(binding.root) {
        private val container: LinearLayout = binding.llFrame

        /**
         * Used for "ol" lists. The elements go to NumberedListAdapter.
         */
        fun bind(item: BaseList) {
            container.removeAllViews()

            val recyclerView = RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
            }

            container.addView(recyclerView)

            val adapter by inject<NumberedListAdapter>()

            recyclerView.adapter = adapter
            recyclerView.isNestedScrollingEnabled = false

            deeplinkAdapterListener?.get()?.let {
                adapter.setDeeplinkListener(it)
            }

            adapter.submitList(item.elements)
        }
    }

    inner class TrimmedListHolder(binding: FrameBinding) :
        BaseHolder<BaseList>(binding.root) {
        private val container: LinearLayout = binding.llFrame

        /**
         * Used for "text" lists. For example, elements [a, "", b, "", ""] are shown as [a, "", b]:
         * only the trailing run of empty strings is dropped, and the blank between a and b stays.
         */
        fun bind(item: BaseList) {
            container.removeAllViews()

            val rv = RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
            }

            container.addView(rv)

            val adapter by inject<BulletListAdapter>()

            rv.adapter = adapter
            rv.isNestedScrollingEnabled = false

            deeplinkAdapterListener?.get()?.let {
                adapter.setDeeplinkListener(it)
            }

            // Trailing empty paragraphs are not shown
            adapter.submitList(item.elements.dropLastWhile { it.isEmpty() })
        }
    }

    inner class HeadlineHolder(view: View) : BaseHolder<ArticleDetail>(view) {
        /**
         * Only the first author tag is used. For example, a first tag titled A with
         * contributingAuthorSetting B gives "A B", A alone gives "A", B alone gives "B", and
         * neither gives an empty string.
         */
        fun bind(item: ArticleDetail) {

            val author = when {
                item.authorsTags.isNotEmpty() && item.contributingAuthorSetting.isNotEmpty() -> {
                    item.authorsTags[0].title + " " + item.contributingAuthorSetting
                }

                item.authorsTags.isNotEmpty() && item.contributingAuthorSetting.isEmpty() -> {
                    item.authorsTags[0].title
                }

                item.authorsTags.isEmpty() && item.contributingAuthorSetting.isNotEmpty() -> {
                    item.contributingAuthorSetting
                }

                else -> {
                    ""
                }
            }

            (itemView as HeadlineView).also {
                // Branches are tried in order: opinion, then video, then gallery, then no media,
                // then the default with an image. In every branch the date shown is updatedAt, or
                // publishedAt when updatedAt is empty.
                when {
                    item.template == SectionType.OPINION.value -> {
                        // Opinion articles without media use the layout with no image. With media,
                        // they show the first multimedia image together with the author image.
                        if (item.multimedia.isEmpty()) {
                            it.bindArticleNoImage(
                                item.title,
                                item.category.title,
                                item.updatedAt.ifEmpty { item.publishedAt },
                                author,
                                item.accessType
                            )
                        } else {
                            it.bindOpinion(
                                (item.multimedia[0] as Multimedia).imageUrl,
                                item.title,
                                item.category.title,
                                item.updatedAt.ifEmpty { item.publishedAt },
                                author,
                                item.authorImage,
                                item.accessType
                            )
                        }
                    }

                    item.template == SectionType.VIDEO.value -> {
                        // A video article with an empty multimedia list binds nothing, so a
                        // recycled HeadlineView keeps its previous content.
                        if (item.multimedia.isNotEmpty()) {
                            val video = item.multimedia[0] as Multimedia
                            // The player setup mirrors the video holders: the first media item, a
                            // preroll at "pre", and a related playlist keyed by media_id.
                            val playlistItem =
                                PlaylistItem.Builder().file(video.fileUrl)
                                    .title(video.title).image(video.imageUrl)
                                    .build()
                            val adBreak =
                                AdBreak.Builder().tag(video.ads?.url_preroll)
                                    .offset("pre").build()
                            val adConfigA =
                                ImaAdvertisingConfig.Builder().schedule(listOf(adBreak))
                                    .build()
                            val relatedConfig =
                                RelatedConfig.Builder().file(
                                    "" +
                                            "https://cdn.jwplayer.com/v2/playlists/UfXwzCJK?related_media_id=${video.media_id}"
                                )
                                    .autoplayTimer(5).onComplete("autoplay")
                                    .build()
                            it.playVideo(
                                playlistItem,
                                adConfigA,
                                relatedConfig,
                                item.title,
                                item.category.title,
                                item.updatedAt.ifEmpty { item.publishedAt },
                                author,
                                item,
                                item.accessType
                            )
                        }
                    }

                    // Gallery articles always use the layout with no image, whatever their
                    // multimedia list holds.
                    item.template == SectionType.GALLERY.value -> {
                        it.bindArticleNoImage(
                            item.title,
                            item.category.title,
                            item.updatedAt.ifEmpty { item.publishedAt },
                            author,
                            item.accessType
                        )
                    }

                    item.multimedia.isEmpty() -> {
                        it.bindArticleNoImage(
                            item.title,
                            item.category.title,
                            item.updatedAt.ifEmpty { item.publishedAt },
                            author,
                            item.accessType
                        )
                    }

                    else -> {
                        // The default layout shows the first multimedia entry's imageUrl, which is
                        // known to exist because the branch above handled an empty list.
                        it.bindArticle(
                            (item.multimedia[0] as Multimedia).imageUrl,
                            item.title,
                            item.category.title,
                            item.updatedAt.ifEmpty { item.publishedAt },
                            author,
                            item.accessType
                        )
                    }
                }
            }

        }
    }

    inner class UrlHolder(binding: ButtonLayoutBinding) :
        BaseHolder<StickyTitle>(binding.root) {
        private val container: Button = binding.btnAnotherLayout

        fun bind(item: StickyTitle) {
            // The button label comes from the layout. Only the click is bound, and it opens
            // item.url outside the app.
            container.setOnClickListener {
                ExternalLinkOpener.openUrl(context, item.url)
            }
        }
    }

    inner class CompositeInlineHolder(binding: VerticalImageBinding) :
        BaseHolder<CompositeCaptionedInlineImage>(binding.root) {
        private val image: ImageView = binding.ivVerticalImage
        private val title: TextView = binding.tvVerticalImageTitle

        fun bind(item: CompositeCaptionedInlineImage) {
            ContentViews.loadImage(image, item.imageUrl)
            title.text = HtmlCompat.fromHtml(item.description, 0)
            title.textSize = TextSizeHelper.getSubtitleSize(title.context)
        }
    }

    inner class MainArticleHolder(binding: FrameBinding) :
        BaseHolder<RelatePage>(binding.root) {
        private val container: LinearLayout = binding.llFrame

        /**
         * Both this helper and openRelatedPage send item.url to the deeplink listener and ignore
         * the view argument.
         */
        private fun openRelatedArticle(
            outer: NoticiaDetailAdapter,
            item: RelatePage,
            view: View
        ) {
            outer.deeplinkAdapterListener?.get()?.onDeeplink(item.url)
        }

        private fun openRelatedPage(outer: NoticiaDetailAdapter, item: RelatePage, view: View) {
            outer.deeplinkAdapterListener?.get()?.onDeeplink(item.url)
        }


        fun bind(item: RelatePage) {
            container.removeAllViews()
            val view = DividerView(context)
            val view2 = DividerView(context)

            val outerAdapter = this@NoticiaDetailAdapter

            // A non-empty imageUrl gives a card with an image, and an empty string gives a
            // text-only related-page row. Either way the card sits between two dividers.
            if (item.imageUrl != "") {
                val mainArticleView = MainArticleView(context)
                mainArticleView.bind(item.description, item.imageUrl)
                mainArticleView.setOnClickListener {
                     openRelatedArticle(outerAdapter, item, it)
                }
                container.addView(view)
                container.addView(mainArticleView)
                container.addView(view2)
            } else {
                val mainArticleView = MainArticleView(context)
                mainArticleView.setRelatedPage(item.description)
                mainArticleView.setOnClickListener {
                     openRelatedPage(outerAdapter, item, it)
                }
                container.addView(view)
                container.addView(mainArticleView)
                container.addView(view2)
            }
        }
    }

    /**
     * The position of this holder is recorded in onBindViewHolder, so setAdsEnabled can rebind it
     * later.
     */
    inner class MelsadexHolder(binding: FrameBinding) :
        BaseHolder<Intext>(binding.root) {
        private val container: LinearLayout = binding.llFrame

        fun bind(item: Intext) {
            if (adsEnabled) {
                // The container is cleared before the new view is added, so each rebind after ads
                // are enabled replaces the old view instead of stacking another.
                container.removeAllViews()
                val tetView = MelsadexView(context)
                // android_id must be a decimal integer, or toInt throws NumberFormatException.
                // Nothing is loaded while ads are disabled.
                tetView.loadAd(item.android_id.toInt(), item.url)
                container.addView(tetView)
            }
        }
    }

    inner class PollHolder(binding: PollBinding) :
        BaseHolder<CompositePollArticle>(binding.root) {
        private val title: TextView = binding.tvPollTitle
        private val button: Button = binding.buttonPoll

        /**
         * Opens the poll url outside the app, using the context of the holder passed in. The view
         * argument is not read.
         */
        private fun openPoll(outer: PollHolder, item: CompositePollArticle, view: View) {
            ExternalLinkOpener.openUrl(outer.context, item.url)
        }

        fun bind(item: CompositePollArticle) {
            title.text = HtmlCompat.fromHtml(item.title, 0)
            // The button text colour is set in code on every bind. The title is parsed as HTML in
            // legacy mode.
            button.setTextColor(context.getColor(R.color.whiteDorvolin))
            button.setOnClickListener {
                 openPoll(this@PollHolder, item, it)
            }
        }
    }

    inner class SmallListHolder(binding: FrameBinding) : BaseHolder<ItemList>(binding.root) {
        private val container: LinearLayout = binding.llFrame

        /**
         * Shows ItemList content through PhotoListAdapter in a nested list that does not scroll on
         * its own. This is the holder for view type 16.
         */
        fun bind(item: ItemList) {
            container.removeAllViews()

            val rv = RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
            }

            container.addView(rv)

            val adapter by inject<PhotoListAdapter>()

            rv.adapter = adapter
            rv.isNestedScrollingEnabled = false

            deeplinkAdapterListener?.get()?.let {
                adapter.setDeeplinkListener(it)
            }

            adapter.submitList(item)
        }
    }

    inner class BigListHolder(binding: FrameBinding) : BaseHolder<ItemArrayList>(binding.root) {
        private val container: LinearLayout = binding.llFrame

        /**
         * Unlike the other nested lists, no deeplink listener is handed to this ArticleAdapter.
         */
        fun bind(item: ItemArrayList) {
            container.removeAllViews()

            val rv = RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
            }

            container.addView(rv)

            val adapter by inject<app.news.ArticleAdapter>()

            rv.adapter = adapter
            rv.isNestedScrollingEnabled = false
            adapter.submitList(item)
        }
    }

    inner class HipatiaHolder(binding: FrameBinding) : BaseHolder<Hipatia>(binding.root) {
        val container: LinearLayout = binding.llFrame


        @SuppressLint("ResourceType")
        fun bind(item: Hipatia) {
            // The container is emptied first, so a Hipatia type that matches neither widget
            // constant leaves the row blank.
            container.removeAllViews()
            if (item.type == WIDGET_TYPE_BOX) {
                // TriggerManager is obtained from the context and restyled on every bind. Each
                // font is applied only when ResourcesCompat resolves it to non-null.
                val resultRegisters = TriggerManager.getInstance(context)
                ResourcesCompat.getFont(
                    context,
                    R.font.normal_font_bold
                )?.let { resultRegisters.setBoldFont(it) }
                ResourcesCompat.getFont(
                    context,
                    R.font.titles_font_semibold
                )?.let { resultRegisters.setMediumFont(it) }
                ResourcesCompat.getFont(
                    context,
                    R.font.normal_font
                )?.let { resultRegisters.setRegularFont(it) }
                // The colours are read through getString on colour resources, and the ResourceType
                // suppression on bind covers these calls.
                resultRegisters.setAccentColor(context.getString(R.color.colorAccent))
                resultRegisters.setTextColor(context.getString(R.color.whiteDorvolin))
                resultRegisters.setButtonColor(context.getString(R.color.whiteDorvolin))
                resultRegisters.setSubtextColor(context.getString(R.color.disabled))
                resultRegisters.setBodySize(24f)
                resultRegisters.setTitleSize(18f)

                // Shows the trigger box for widget_id. Null section, article or subsection values
                // are sent as empty strings, and TriggerBoxListener receives both this adapter and
                // this holder.
                resultRegisters.showTrigger(
                    item.widget_id,
                    sectionName ?: "",
                    articleId ?: "",
                    subsection ?: "",
                    TriggerBoxListener(this@NoticiaDetailAdapter, this)
                )

            } else if (item.type == WIDGET_TYPE_MELRONO) {
                val widget = MelronoDefaultWidget(context)
                // The widget is limited to MELRONO_LINES lines, which is 5.
                widget.maxLines = MELRONO_LINES
                widget.setOnItemClickListener(object : MelronoDefaultWidget.OnItemClickListener {
                  override fun onItemClick(setItem: DefaultWidgetModel) {
                    // A click sends the article URL to the deeplink listener first, then logs a
                    // click event. The event records the time in epoch milliseconds, the widget id
                    // and the article's id, image and URL.
                    deeplinkAdapterListener?.get()?.onDeeplink(setItem.articleUrl)
                    MelronoTracker.getInstance(context).track(
                        "track", "click", "widget", hashMapOf(
                            "ts" to Instant.now().toEpochMilli().toString(),
                            "wid" to item.widget_id,
                            "aid" to setItem.articleId,
                            "aimg" to setItem.articleImage,
                            "aurl" to setItem.articleUrl
                        )
                    )
                  }
                })
                widget.setOnLoadListener(object : MelronoDefaultWidget.OnLoadListener {
                    // The impression event puts the serialized article list in "articles", and the
                    // annotation declares that this callback may throw JSONException.
                    @Throws(JSONException::class)
                    override fun onLoaded(articles: List<DefaultWidgetModel>) {
                        MelronoTracker.getInstance(context).track(
                            "track", "impression", "widget", hashMapOf(
                                "ts" to Instant.now().toEpochMilli().toString(),
                                "wid" to item.widget_id,
                                "articles" to WidgetJsonSerializer.serialize(articles)
                            )
                        )
                    }

                    // Load errors are ignored, and the widget stays in the container.
                    override fun onError(errorCode: Int) {
                    }

                })
                container.addView(widget)
                // The widget id is assigned after the listeners are set and the widget has been
                // added to the container.
                widget.widgetId = item.widget_id

            }
        }
    }

    inner class FileHolder(binding: DownloadFileBinding) :
        BaseHolder<File>(binding.root) {
        private val title: TextView = binding.tvDownloadFileTitle
        private val icon: ImageView = binding.ivDownloadFile

        private fun openFile(outer: FileHolder, item: File, view: View) {
            ExternalLinkOpener.openUrl(outer.context, item.url)
        }

        fun bind(item: File) {
            title.text = HtmlCompat.fromHtml(item.title, 0)
            // Only the icon opens the file. The title shows the HTML-parsed name and has no click.
            icon.setOnClickListener {
                 openFile(this@FileHolder, item, it)
            }
        }
    }

    inner class LiveHolder(itemView: View) : BaseHolder<LiveLastMinute>(itemView) {
        fun bind(item: LiveLastMinute) {
            // The adapter's live click and close listeners are read on each bind and handed, with
            // the item, to LiveView through ifBothNotNull.
            ifBothNotNull(liveClickListener, liveCloseListener) { clickListener, closeListener ->
                (itemView as LiveView).bind(item, clickListener, closeListener)
            }
        }
    }

    inner class LastMinuteHolder(itemView: View) : BaseHolder<LiveLastMinute>(itemView) {
        fun bind(item: LiveLastMinute) {
            // Same as LiveHolder, but it uses the last-minute listener pair and LastMinuteView.
            ifBothNotNull(lastMinuteClickListener, lastMinuteCloseListener) { clickListener, closeListener ->
                (itemView as LastMinuteView).bind(item, clickListener, closeListener)
            }
        }
    }

    inner class RecipeInfoHolder(binding: RecipeFichaBinding) :
        BaseHolder<RecipeInformation>(binding.root) {
        private val difficultyLayout = binding.llDificultad
        private val servingsLayout = binding.llRaciones
        private val caloriesLayout = binding.llCalorias
        private val timeLayout = binding.llTiempo
        private val difficultyText = binding.tvDificultad
        private val servingsText = binding.tvRaciones
        private val caloriesText = binding.tvCalorias
        private val timeText = binding.tvTiempo
        private val difficultyDividerLayout = binding.divDificultad
        private val servingsDividerLayout = binding.divRaciones
        private val timeDividerLayout = binding.divTiempo

        fun bind(item: RecipeInformation) {

            // Each field hides its block and divider when its text is empty. Blocks are shown
            // again explicitly, because a recycled holder may have hidden them.
            if (item.difficulty.isEmpty()) {
                ViewUtils.hide(difficultyLayout)
                ViewUtils.hide(difficultyDividerLayout)
            } else {
                ViewUtils.show(difficultyLayout)
                ViewUtils.show(difficultyDividerLayout)
                difficultyText.text = item.difficulty
            }
            if (item.rations.isEmpty()) {
                ViewUtils.hide(servingsLayout)
                ViewUtils.hide(servingsDividerLayout)
            } else {
                ViewUtils.show(servingsLayout)
                ViewUtils.show(servingsDividerLayout)
                servingsText.text = item.rations
            }
            if (item.time.isEmpty()) {
                ViewUtils.hide(timeLayout)
                ViewUtils.hide(timeDividerLayout)
            } else {
                ViewUtils.show(timeLayout)
                ViewUtils.show(timeDividerLayout)
                timeText.text = item.time
            }
            // Calories are handled like the other fields, but have no divider to toggle.
            if (item.calories.isEmpty()) {
                ViewUtils.hide(caloriesLayout)
            } else {
                ViewUtils.show(caloriesLayout)
                caloriesText.text = item.calories
            }
        }

    }

    inner class RecipeIngredientsHolder(binding: RecipeIngredientsBinding) :
        BaseHolder<RecipeIngredients>(binding.root) {
        private val recipeName = binding.tvRecetaNombre
        private val ingredientsText = binding.tvIngredientes
        private val ingredientsLayout = binding.llIngredientes

        fun bind(item: RecipeIngredients) {
            // The supratitle is hidden when it is empty. Its text is set in both cases.
            if (item.supratitle.isEmpty()) {
                ViewUtils.hide(recipeName)
            } else {
                ViewUtils.show(recipeName)
            }
            recipeName.text = item.supratitle
            ingredientsText.text = item.title
            // Ingredient rows are rebuilt from scratch on each bind, one bold full-width TextView
            // per ingredient.
            ingredientsLayout.removeAllViews()
            item.ingredients.forEach { ingredient ->
                val textView = TextView(context)
                textView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // setMargins takes pixels, so each ingredient gets a bottom gap of 15 px, not
                    // 15 dp.
                    setMargins(0, 0, 0, 15)
                }
                textView.setTextColor(context.getColor(R.color.colorPrimaryText))
                textView.typeface = ResourcesCompat.getFont(context, R.font.normal_font_bold)
                textView.text = ingredient
                ingredientsLayout.addView(textView)

            }
        }

    }

    inner class ElaborationHolder(binding: RecipeElaborationBinding) :
        BaseHolder<RecipeElaboration>(binding.root) {
        private val container: LinearLayout = binding.llElaboracion
        private val title = binding.title

        fun bind(item: RecipeElaboration) {
            title.text = item.title
            // Each elaboration step becomes its own ParagraphView, and the old steps are cleared
            // first.
            container.removeAllViews()
            item.steps.forEach { step ->
                val view = ParagraphView(context)
                view.setText(step)
                container.addView(view)
            }
        }
    }

    inner class GalleryHolder(binding: GalleryImageBinding) :
        BaseHolder<GalleryArticle>(binding.root) {
        private val image: ImageView = binding.ivGalleryImage
        private val number: TextView = binding.tvGalleryImageNumber
        private val title: TextView = binding.tvGalleryImageTitle
        private val description: TextView = binding.tvGalleryImageDesc
        private val author: TextView = binding.galleryImageAuthor

        fun bind(item: GalleryArticle) {
            // Like VideoArticle, a GalleryArticle points into its article's galleryImages list
            // through position, and an out-of-range value throws.
            val galleryImage = item.articleDetail.galleryImages[item.position] as GalleryImage
            ContentViews.loadImage(image, galleryImage.imageUrl, VirtualPageViewLogger(item))

            // The image's position is zero-based, so an image at position 0 of 12 fills
            // gallery_numbers with 1 and 12.
            number.text = context.resources.getString(R.string.gallery_numbers, galleryImage.position + 1, galleryImage.total)

            // Credits are hidden when empty and shown again when present, because a recycled
            // holder may have hidden them before.
            if (galleryImage.credits.isEmpty()) {
                ViewUtils.hide(author)
            } else {
                ViewUtils.show(author)
                author.text = galleryImage.credits
            }

            title.text = HtmlCompat.fromHtml(galleryImage.title, 0)
            title.textSize = TextSizeHelper.getSubtitleSize(title.context)

            description.text = HtmlCompat.fromHtml(galleryImage.description, 0)
        }
    }

    inner class RatingHolder(binding: RatingBinding) :
        BaseHolder<Rating>(binding.root) {
        private val title = binding.title
        private val value = binding.value

        fun bind(item: Rating) {
            title.text = HtmlCompat.fromHtml(item.title, 0)
            // item.value is placed into the rating_stars string resource.
            value.text = context.getString(R.string.rating_stars, item.value)
        }
    }

    inner class DataSheetHolder(binding: FrameBinding) :
        BaseHolder<CompositeMovieCard>(binding.root) {
        private val container: LinearLayout = binding.llFrame

        fun bind(item: CompositeMovieCard) {
            // The movie card is rebuilt as a new DataSheetView on every bind.
            container.removeAllViews()
            val detailView = DataSheetView(context)
            detailView.bind(
                item.title,
                item.image_url,
                item.director,
                item.genre,
                item.country,
                item.summary
            )
            container.addView(detailView)
        }
    }

    inner class CardWithoutPhotoHolder(binding: FrameBinding) :
        BaseHolder<CompositeBusinessCard>(binding.root) {
        private val container: LinearLayout = binding.llFrame

        fun bind(item: CompositeBusinessCard) {
            // A new CardWithoutPhotoView is built from the title and item list each time the
            // holder binds.
            container.removeAllViews()
            val detailView = CardWithoutPhotoView(context)
            detailView.bind(item.title, item.items)
            container.addView(detailView)
        }
    }

    inner class CardWithPhotoHolder(binding: FrameBinding) :
        BaseHolder<CompositePersonalCard>(binding.root) {
        private val container: LinearLayout = binding.llFrame

        fun bind(item: CompositePersonalCard) {
            // A new CardWithPhotoView is built each time, from the title, image URL, items and
            // text.
            container.removeAllViews()
            val detailView = CardWithPhotoView(context)
            detailView.bind(item.title, item.image_url, item.items, item.text)
            container.addView(detailView)
        }
    }

    companion object {
        /**
         * These strings are compared against trackAndNavigate's arguments or used as keys in its
         * tracking map. "ts" and "tid" carry the timestamp and the widget id.
         */
        private const val close = "Close"
        private const val campaignId = "ts"
        private const val widgetId = "tid"
        private const val eventTrack = "track"
        private const val eventAction = "action"
        private const val triggers = "triggers"
        private const val url = "url"
        private const val variable = "variable"
        private const val homeTab = "Home"
        private const val notifications = "Cpush"
        private const val savedTab = "Guardar"
        private const val videos = "Ixtadex Video"
        private const val profileTab = "Perfil"
        private const val myProfile = "MisDatos"
        private const val login = "Login"
        private const val newAccount = "Registro"
        private const val suscription = "Suscripción"
        private const val explore = "Explora"
        private const val themes = "Temas"

        /**
         * Hipatia.type is compared against these two values to choose between the trigger box and
         * the Melrono widget.
         */
        private const val WIDGET_TYPE_BOX = "trigger_box"
        private const val WIDGET_TYPE_MELRONO = "widget"
        private const val MELRONO_LINES = 5
    }

    fun trackAndNavigate(s1: String, s2: String, s3: String, context: Context) {
        // If s2 is exactly "Close", the event action is "close". Any other s2 logs "action".
        val typeAction = when (s2) {
            close -> "close"
            else -> eventAction
        }
        // The event is always logged first, under "track" and "triggers", with the current epoch
        // milliseconds and s3 as the widget id, even when no navigation follows.
        MelronoTracker.getInstance(context).track(
            eventTrack, typeAction, triggers, hashMapOf(
                campaignId to Instant.now().toEpochMilli().toString(),
                widgetId to s3
            )
        )
        // The cast requires the context to be a MainActivity, and any other context throws
        // ClassCastException after the event has been logged.
        val homeActivity = (context as MainActivity)
        // An s1 of "variable" treats s2 as a screen name, "url" treats s2 as a link to open
        // outside the app, and any other s1 only logs.
        when (s1) {
            variable -> {
                // Example: ("variable", "Home", "42") logs an action for widget 42 and selects the
                // home tab. ("variable", "Close", "42") logs a close and navigates nowhere,
                // because "Close" matches no branch.
                when (s2) {
                    homeTab -> homeActivity.selectHomeTab()
                    savedTab -> homeActivity.selectSavedTab()
                    notifications -> homeActivity.openNotificationsScreen()
                    videos -> homeActivity.openVideosScreen()
                    explore -> homeActivity.selectExploreTab()
                    profileTab -> homeActivity.selectProfileTab()
                    myProfile -> homeActivity.openProfileScreen()
                    // Both the login and registration names open the same login screen.
                    login, newAccount -> {
                        LoginNavigator.launchLoginScreen(homeActivity)
                    }

                    suscription -> {
                        // No action for subscription
                    }

                    themes -> homeActivity.openExploreScreen()
                }
            }

            url -> {
                ExternalLinkOpener.openUrl(context, s2)
            }
        }
    }
}
