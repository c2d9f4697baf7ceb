/*
 * Shows the home news cover as a single RecyclerView feed, driven by the cover state that the
 * shared CoverViewModel publishes as LiveData. onCreateView inflates the binding, onViewSetup
 * observes the cover state and fetches it only if none is cached, and onViewFinished builds the
 * adapter and its click listeners. Each Result is routed by handleState to the loading view, to
 * showContent, or to showError. showContent flattens a Cover into one list of mixed items, shows
 * trigger modals and a sticky ad, and later restores the scroll position. Clicks never navigate
 * directly; they post MasterState commands to the shared NoticiasNavigationViewModel, while error
 * retries map back to fetchCover through AppAction.
 */
package com.talrelio.mobile.android.dorvolin.app.noticias.master

import galrerel.GalrerelTracking
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import errordialog.ErrorDialogFragment
import com.talrelio.mobile.android.dorvolin.app.common.model.Section
import com.talrelio.mobile.android.dorvolin.app.main.MainActivity
import com.ixvaza.veinte_minutos.R
import app.article.ContentType
import domain.model.Result
import app.binding.NoticiasFragmentBinding
import app.error.model.AppAction
import app.error.model.AppError
import app.error.model.ErrorBundle
import app.error.model.ErrorDialogListener
import app.error.model.ErrorDialogMapper
import extensions.hide
import extensions.show
import app.error.handler.ErrorHandler
import app.ads.AdManager
import app.ads.EventTracker
import app.ads.ExternalLinkOpener
import app.ads.LiveEventMapper
import app.ads.SectionMapper
import app.model.ItemList
import app.model.SecondaryItemList
import ui.live.LiveMinuteClickListener
import logging.Logger
import login.LoginNavigator
import app.article.Ad
import app.article.Cover
import app.article.Hipatia
import app.article.Home
import app.article.LayoutElement
import domain.model.ContentKind
import app.article.Tag
import app.article.Topic
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import tracking.events.MelronoTracker
import app.trigger.TriggerManager
import app.trigger2.TriggerListener
import app.cover.CoverViewModel
import app.cover.NoticiasNavigationViewModel
import java.time.Instant

/**
 * Extending ErrorDialogFragment lets non-network errors appear as dialogs, and implementing
 * ErrorDialogListener brings the user's answer back through onDialogResult and onDialogCancelled.
 */
class NoticiasFragment : ErrorDialogFragment(), ErrorDialogListener {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter below throws
     * IllegalStateException outside that window.
     */
    private var _binding: NoticiasFragmentBinding? = null
    /**
     * Created in onViewFinished and nulled in onDestroyView, so every adapter?. call made outside
     * that window silently does nothing.
     */
    private var adapter: ArticleListAdapter? = null
    /**
     * Zero means there is nothing to restore. It is set when an article is clicked and used once
     * by the post block in showContent, which then resets it.
     */
    private var scrollPosition = 0
    /**
     * Both view models come from sharedViewModel, so they belong to the host activity and outlive
     * this fragment's view, which keeps the cover cached across view recreation.
     */
    private val homeViewModel: NoticiasNavigationViewModel by sharedViewModel()
    private val sectionViewModel: CoverViewModel by sharedViewModel()
    /**
     * One manager owns the sticky ad and is also handed to the adapter; its ads are destroyed in
     * onDestroyView.
     */
    private val stickyAdManager = AdManager()
    private val binding
        get() = checkNotNull(_binding)

    /**
     * Despite its name this is the article click listener. It records the first visible row so
     * that the next showContent can scroll back there.
     */
    private val scrollListener = object : ArticleListAdapter.ArticleClickListener {
        override fun onArticleClick(id: Long) {
            openArticle(id)
            // Remember where the list was so it can be restored after the next reload
            scrollPosition = (binding.rvHomeArticles.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        }
    }

    /**
     * Checks run in order: an article link, then a category, then a tag. Any other type opens
     * topic.url in an external opener.
     */
    private val topicListener = object : ArticleListAdapter.TopicClickListener {
        override fun onTopicClick(topic: Topic) {
            val link = topic.open
            val type = link?.type

            when {
                link != null && type == ContentKind.ARTICLE.value -> {
                    openArticle(link.id)
                }

                type == ContentKind.CATEGORY.value -> {
                    openCategory(SectionMapper.fromTopic(topic))
                }

                type == ContentKind.TAG.value -> {
                    openTag(LiveEventMapper.toTopicItem(topic))
                }

                else -> {
                    ExternalLinkOpener.openUrl(context, topic.url)
                }
            }
        }
    }

    /**
     * Navigation is left to whoever observes homeViewModel; this fragment only posts the command.
     */
    private fun openArticle(id: Long) {
        homeViewModel.postNavigationCommand(MasterState.Selected(id))
    }

    private fun openCategory(section: Section) {
        homeViewModel.postNavigationCommand(MasterState.SectionOpened(section))
    }

    /**
     * When the mapper yields a null tag, the click is ignored.
     */
    private fun openTag(tag: Tag?) {
        if (tag != null) {
            homeViewModel.postNavigationCommand(MasterState.Titled(tag.id, tag.title))
        }
    }

    /**
     * A null result is ignored; the LiveData observer in onViewSetup already drops nulls before
     * calling this.
     */
    private fun handleState(result: Result<Cover>?) {
        when (result) {
            is Result.Loading -> showLoading()
            is Result.Success -> showContent(result.data)
            is Result.Error -> showError(result.errorBundle)
            null -> {}
        }
    }


    /**
     * Every trigger callback tracks an event first and then acts. An action of exactly "Close" is
     * tracked as "close" and any other action as "action". For type "url" the action string is the
     * address to open; for type "variable" it names an in-app destination; other types are only
     * tracked.
     */
    private fun handleTracking(type: String, action: String, id: String, context: Context) {
        val eventAction = if (action == "Close") "close" else "action"
        MelronoTracker.getInstance(context).track(
            "track", eventAction, "triggers",
            hashMapOf<String, Any>(
                "ts" to Instant.now().toEpochMilli().toString(),
                "tid" to id
            )
        )

        // The cast throws ClassCastException if the host activity is not MainActivity, and
        // requireActivity throws if the fragment is detached.
        val mainActivity = requireActivity() as MainActivity
        if (type == "url") {
            ExternalLinkOpener.openUrl(context, action)
        } else if (type == "variable") {
            // Action names not listed here, and "Suscripción", do nothing beyond the tracking
            // above.
            when (action) {
                "Suscripción" -> {}
                "Guardar" -> mainActivity.selectSavedTab()
                "Perfil" -> mainActivity.selectProfileTab()
                "Explora" -> mainActivity.selectExploreTab()
                "Temas" -> mainActivity.openExploreScreen()
                "Cpush" -> mainActivity.openNotificationsScreen()
                "MisDatos" -> mainActivity.openProfileScreen()
                "Registro" -> LoginNavigator.launchLoginScreen(mainActivity)
                "Login" -> LoginNavigator.launchLoginScreen(mainActivity)
                "Ixtadex Video" -> mainActivity.openVideosScreen()
                "Home" -> mainActivity.selectHomeTab()
            }
        }
    }

    /**
     * The new cover is not returned here; it arrives later through the LiveData observer and
     * handleState.
     */
    private fun reloadData() {
        sectionViewModel.fetchCover()
    }

    /**
     * GET_COVER is the only action this screen can retry; any other action is only logged.
     */
    private fun handleErrorAction(action: AppAction) {
        when (action) {
            AppAction.GET_COVER -> sectionViewModel.fetchCover()
            else -> Logger.error("Unknown action code")
        }
    }

    @SuppressLint("ResourceType")
    private fun showContent(cover: Cover) {
        // Screen-view events fire on every successful result, including pull-to-refresh reloads
        // and retries.
        EventTracker.trackScreen("pagina_vista", "home")
        MelronoTracker.getInstance(requireContext()).track("track", "view", "screen",
            hashMapOf<String, Any>(
                "ct" to "home",
                "ts" to Instant.now().toEpochMilli().toString()
            ))

        val home: Home = cover.home
        EventTracker.sendImpression(home.gfk, requireContext())
        val live = cover.live
        val lastMinute = cover.lastMinute
        val topics = cover.topics

        val itemList: MutableList<Any> = ArrayList()
        // Reserves one cached view per layout entry plus three more, while the list can also hold
        // the header, last-minute, live and topics rows.
        binding.rvHomeArticles.setItemViewCacheSize(home.layout.size + 3)
        // Only Hipatia items whose type is "trigger_modal" become modals; the HIPATIA layout
        // entries below may still place Hipatia items in the list.
        val triggers: List<Hipatia> = home.hipatia_items.filter { it.type == "trigger_modal" }
        for (trigger in triggers) {
            // The TriggerManager instance is fetched and fully restyled before each modal is
            // shown. Fonts that fail to load are skipped through the null-safe let.
            val triggers = TriggerManager.getInstance(requireContext())
            ResourcesCompat.getFont(
                requireContext(),
                R.font.normal_font_bold
            )?.let { triggers.setBoldFont(it) }
            ResourcesCompat.getFont(
                requireContext(),
                R.font.titles_font_semibold
            )?.let { triggers.setMediumFont(it) }
            ResourcesCompat.getFont(
                requireContext(),
                R.font.normal_font
            )?.let { triggers.setRegularFont(it) }
            // Color resources are read with getString so they reach the trigger manager as text,
            // which is why the method suppresses the ResourceType lint check.
            triggers.setAccentColor(requireContext().getString(R.color.colorAccent))
            triggers.setTextColor(requireContext().getString(R.color.whiteDorvolin))
            triggers.setButtonColor(requireContext().getString(R.color.whiteDorvolin))
            triggers.setSubtextColor(requireContext().getString(R.color.disabled))
            triggers.setBodySize(24f)
            triggers.setTitleSize(18f)
            // Every entered, exited, fired, clicked, viewed, closed and dismissed callback goes to
            // handleTracking. Flag callbacks only send a "show" event, and status callbacks are
            // ignored. requireContext inside these callbacks throws if a trigger fires after the
            // fragment has detached.
            triggers.showTriggerModal(trigger.widget_id, "home", "", "abierto", object : TriggerListener {
                override fun onTriggerStatus(status: Int) {}

                override fun onTriggerEntered(type: String, action: String, id: String) {
                    handleTracking(type, action, id, requireContext())
                }

                override fun onTriggerExited(type: String, action: String, id: String) {
                    handleTracking(type, action, id, requireContext())
                }

                override fun onTriggerFired(type: String, action: String, id: String) {
                    handleTracking(type, action, id, requireContext())
                }

                override fun onTriggerClicked(type: String, action: String, id: String) {
                    handleTracking(type, action, id, requireContext())
                }

                override fun onTriggerViewed(type: String, action: String, id: String) {
                    handleTracking(type, action, id, requireContext())
                }

                override fun onTriggerClosed(type: String, action: String, id: String) {
                    handleTracking(type, action, id, requireContext())
                }

                override fun onTriggerDismissed(type: String, action: String, id: String) {
                    handleTracking(type, action, id, requireContext())
                }

                override fun onTriggerFlag(id: String, flag: Boolean) {
                    MelronoTracker.getInstance(requireContext()).track(
                        "track", "show", "triggers",
                        hashMapOf<String, Any>(
                            "ts" to Instant.now().toEpochMilli().toString(),
                            "tid" to id
                        )
                    )
                }
            })
        }
        // Only ads targeted at position "sticky" are considered, and only the first one is loaded.
        val sticky: List<Ad> = home.ads.filter { it.customTargeting.pos == "sticky" }
        // Only load the sticky ad once; it stays attached across reloads
        if (sticky.isNotEmpty() && binding.stickyHome.ad.childCount == 0) {
            stickyAdManager.loadStickyAd(binding.stickyHome, sticky.first(), requireContext(), binding.rvHomeArticles)
        }

        // Closing hides the sticky container and gives the list a copy of its layout params with
        // all margins set to zero. This listener is attached again on every showContent.
        binding.stickyHome.close.setOnClickListener {
            binding.stickyHome.hide()
            val params = LinearLayout.LayoutParams(
                binding.rvHomeArticles.layoutParams
            )
            params.setMargins(0, 0,0,0)
            binding.rvHomeArticles.layoutParams = params
        }

        // A plain "header" string always occupies position 0 of the list.
        itemList.add("header")

        if (lastMinute != null) {
            // Listeners are registered even when the item is hidden, but the item joins the list
            // only while hidden is false. They are no-ops until onViewFinished has created the
            // adapter.
            adapter?.lastMinuteCloseListener = (object : LiveMinuteClickListener(lastMinute) {
                override fun onClick(view: View) {
                    sectionViewModel.hideLastMinute(liveLastMinute)
                }
            })

            adapter?.lastMinuteClickListener = (object : LiveMinuteClickListener(lastMinute) {
                override fun onClick(view: View) {
                    val link = liveLastMinute.open
                    val type = link?.type

                    when {
                        link != null && type == ContentKind.ARTICLE.value -> {
                            openArticle(link.id)
                        }

                        type == ContentKind.CATEGORY.value -> {
                            openCategory(SectionMapper.fromLiveLastMinute(liveLastMinute))
                        }

                        type == ContentKind.TAG.value -> {
                            openTag(LiveEventMapper.toLiveEventItem(liveLastMinute))
                        }

                        else -> {
                            ExternalLinkOpener.openUrl(context, liveLastMinute.url)
                        }
                    }
                }
            })

            if (!lastMinute.hidden) itemList.add(lastMinute)
        }

        // Same pattern as the last-minute block: listeners are always set, but the row joins the
        // list only while hidden is false.
        if (live != null) {
            adapter?.liveCloseListener = (object : LiveMinuteClickListener(live) {
                override fun onClick(view: View) {
                    // The close button asks the view model to hide the item; the list only changes
                    // if a new cover result is published.
                    sectionViewModel.hideLive(liveLastMinute)
                }
            })

            adapter?.liveClickListener = (object : LiveMinuteClickListener(live) {
                override fun onClick(view: View) {
                    val link = liveLastMinute.open
                    val type = link?.type

                    when {
                        link != null && type == ContentKind.ARTICLE.value -> {
                            openArticle(link.id)
                        }

                        type == ContentKind.CATEGORY.value -> {
                            openCategory(SectionMapper.fromLiveLastMinute(liveLastMinute))
                        }

                        type == ContentKind.TAG.value -> {
                            openTag(LiveEventMapper.toLiveEventItem(liveLastMinute))
                        }

                        else -> {
                            ExternalLinkOpener.openUrl(context, liveLastMinute.url)
                        }
                    }
                }
            })

            if (!live.hidden) itemList.add(live)
        }

        // Each layout element points into the list of its own type by position
        for (layoutElement: LayoutElement<ContentType> in home.layout) {
            when (layoutElement.type) {
                ContentType.ARTICLE -> {
                    // A position past the end of its source list is skipped silently. For example,
                    // with 3 articles, a layout entry at position 3 fails 2 >= 3 and adds nothing.
                    if (home.articles.size - 1 >= layoutElement.position) {
                        itemList.add(home.articles[layoutElement.position])
                    }
                }

                ContentType.OPINION -> {
                    if (home.opinion_items.size - 1 >= layoutElement.position) {
                        // Opinion items are wrapped in ItemList rather than added directly.
                        itemList.add(ItemList( home.opinion_items[layoutElement.position]))
                    }
                }

                ContentType.CINTILLO -> {
                    if (home.cintillos.size - 1 >= layoutElement.position) {
                        itemList.add(home.cintillos[layoutElement.position])
                    }
                }

                ContentType.AD -> {
                    if (home.ad_item.size - 1 >= layoutElement.position) {
                        itemList.add(home.ad_item[layoutElement.position])
                    }
                }

                ContentType.HIPATIA -> {
                    if (home.hipatia_items.size - 1 >= layoutElement.position) {
                        itemList.add(home.hipatia_items[layoutElement.position])
                    }
                }

                else -> {}
            }
        }

        // The topics row is always the last entry, after the header, the live rows and every
        // layout element.
        itemList.add(SecondaryItemList(topics))

        // Deferring with post runs the submit and scroll after the view's pending layout work. The
        // scroll is restored only after the new list has been submitted.
        binding.rvHomeArticles.post {
            adapter?.submitList(itemList)

            if (scrollPosition != 0) {
                (binding.rvHomeArticles.layoutManager as LinearLayoutManager)
                    .scrollToPosition(scrollPosition)
                // Resetting the position makes later reloads without an article click keep the
                // user's current scroll.
                scrollPosition = 0
            }
        }

        // The error and loading views are hidden right away, without waiting for the posted submit
        // to run.
        binding.evNoticiasErrorView.hide()
        binding.lvNoticiasLoadingView.hide()
    }

    /**
     * NO_INTERNET and TIMEOUT show the inline error view with its own retry; every other error
     * opens a dialog that reports back to this fragment.
     */
    private fun showError(errorBundle: ErrorBundle) {
        binding.lvNoticiasLoadingView.hide()
        if (errorBundle.appError == AppError.NO_INTERNET || errorBundle.appError == AppError.TIMEOUT) {
            showErrorView(errorBundle)
        } else {
            showErrorDialog(errorBundle, this)
        }
    }

    private fun showLoading() {
        binding.lvNoticiasLoadingView.show()
        binding.evNoticiasErrorView.hide()
    }

    private fun setupErrorListener() {
        binding.evNoticiasErrorView.errorListener = errorListener
    }

    /**
     * If the fragment has no activity, the error view is left untouched and only a log line is
     * written.
     */
    private fun showErrorView(errorBundle: ErrorBundle) {
        val activity: FragmentActivity? = getActivity()
        val errorMessage = if (activity != null) {
            binding.evNoticiasErrorView.show()
            binding.evNoticiasErrorView.errorBundle = errorBundle
            ErrorDialogMapper.toDialogMessage(activity, errorBundle).message
        } else {
            Logger.error("Activity is null")
            return
        }
        binding.evNoticiasErrorView.errorMessage = errorMessage
    }

    /**
     * Retries from the inline error view use the AppAction carried in the bundle, so for now only
     * GET_COVER triggers a fetch.
     */
    private val errorListener = object : ErrorHandler {
        override fun handle(errorBundle: ErrorBundle) {
            handleErrorAction(errorBundle.appAction)
        }
    }

    /**
     * The dialog id holds an AppAction code, which is turned back into an action before retrying.
     */
    override fun onDialogResult(id: Long, retry: Boolean) {
        if (retry) {
            handleErrorAction(AppAction.fromCode(id))
        } else {
            Logger.info("There was no retry option for action '$id' given to the user.")
        }
    }

    override fun onDialogCancelled(id: Long) {
        Logger.info("User cancelled error dialog")
    }

    /**
     * The observer is tied to viewLifecycleOwner, so a recreated view receives the cached cover
     * again without a new request. A fetch starts only when the LiveData has never held a value.
     */
    override fun onViewSetup(savedInstanceState: Bundle?) {
        super.onViewSetup(savedInstanceState)
        val coverState = sectionViewModel.getCoverStateLiveData()
        coverState.observe(viewLifecycleOwner) { setResult: Result<Cover>? ->
            val currentResult = setResult ?: return@observe
            handleState(currentResult)
        }
        if (sectionViewModel.getCoverStateLiveData().value == null) {
            sectionViewModel.fetchCover()
        }
    }

    override fun onViewFinished(savedInstanceState: Bundle?) {
        super.onViewFinished(savedInstanceState)
        // Scroll tracking is attached to the list here and stopped in onDestroyView.
        GalrerelTracking.trackScroll("https://www.newsportal.example", binding.rvHomeArticles)
        // The adapter shares stickyAdManager so that all ads can be torn down together in
        // onDestroyView.
        adapter = ArticleListAdapter(stickyAdManager)
        setupErrorListener()

        // The refresh spinner is stopped at once; progress is shown instead by the loading view
        // when the Loading state arrives.
        binding.swipeRefresh.setOnRefreshListener {
            reloadData()
            binding.swipeRefresh.isRefreshing = false
        }
        binding.rvHomeArticles.layoutManager =
            LinearLayoutManager(requireContext())
        binding.rvHomeArticles.adapter = adapter
        binding.rvHomeArticles.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            ))

        // Listeners are set after the adapter exists; the last-minute and live listeners are set
        // later, each time showContent runs.
        adapter?.setArticleListener(scrollListener)
        adapter?.setTopicListener(topicListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = NoticiasFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Ads are cleared before the adapter is detached. The binding stays non-null until the last
     * step because each line above reads it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter?.clearAds()
        stickyAdManager.destroyAds()
        binding.rvHomeArticles.adapter = null
        adapter = null
        GalrerelTracking.stopTracking()
        binding.root.removeAllViews();
        _binding = null
    }
}
