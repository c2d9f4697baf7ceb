/*
 * Shows one section screen: it reads the section from the fragment arguments, lists its tags, and
 * asks the ViewModel to fetch the section content keyed by the section's open id. Results come
 * back through sectionLiveData into handleState, which sends them to renderContent, showLoading or
 * handleError. renderContent turns the home's layout entries into a mixed item list for the
 * article adapter and also loads a sticky ad and sends tracking events. NO_INTERNET and TIMEOUT
 * errors appear in an inline error view. Other errors open a dialog, and its retry result returns
 * through onDialogResult to trigger a reload.
 */
package com.talrelio.mobile.android.dorvolin.app.ixtadex.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.IxtadexSectionFragmentBinding
import com.talrelio.mobile.android.dorvolin.app.common.model.Section
import com.talrelio.mobile.android.dorvolin.app.common.model.TagSection
import app.cover.NoticiasNavigationViewModel
import app.ads.AdManager
import app.ads.EventTracker
import app.ads.ExternalLinkOpener
import app.ads.SectionMapper
import app.article.ContentType
import app.article.Home
import com.talrelio.mobile.android.dorvolin.app.noticias.master.ArticleListAdapter
import com.talrelio.mobile.android.dorvolin.app.noticias.master.MasterState
import app.error.model.AppAction
import app.error.model.AppError
import app.error.model.ErrorBundle
import app.error.model.ErrorDialogListener
import app.error.model.ErrorDialogMapper
import app.ixtadex.IxtadexSectionViewModel
import domain.model.ContentKind
import domain.model.Result
import errordialog.ErrorDialogFragment
import galrerel.GalrerelTracking
import ui.ViewUtils
import section.SectionFragmentArgs
import tracking.events.MelronoTracker
import app.model.ItemList
import logging.Logger
import java.time.Instant
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class IxtadexSectionFragment : ErrorDialogFragment(), ErrorDialogListener {

    private val ixtadexViewModel: IxtadexSectionViewModel by viewModel()

    /**
     * Non-null only from onCreateView until onDestroyView; all view access goes through binding.
     */
    private var _binding: IxtadexSectionFragmentBinding? = null

    /**
     * Created in onViewFinished; while it is null, postListToAdapter drops the list without error.
     */
    private var masterAdapter: ArticleListAdapter? = null

    private lateinit var sectionSelected: Section

    /**
     * Resolved from Koin on first access; the synchronized lazy gives one instance even if several
     * threads reach it.
     */
    private val sectionAdapter: SectionsAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    /**
     * Activity-scoped, so navigation commands reach the model shared with the host activity rather
     * than one owned by this fragment.
     */
    private val masterViewModel: NoticiasNavigationViewModel by activityViewModel()

    private val tagListener: SectionsAdapter.SectionsAdapterListener =
        object : SectionsAdapter.SectionsAdapterListener {
            override fun onSectionSelected(item: TagSection) {
                // Only tags whose open type equals CATEGORY's value cause a reload, and that
                // reload fetches sectionSelected, not the tapped tag; any other tag opens its url
                // externally.
                if (ContentKind.CATEGORY.value == item.open?.type) loadIxtadex()
                else ExternalLinkOpener.openUrl(context, item.url)
            }
        }

    private fun openNews(newsId: Long) {
        masterViewModel.postNavigationCommand(MasterState.Selected(newsId))
    }

    private val newsListener: ArticleListAdapter.ArticleClickListener =
        object : ArticleListAdapter.ArticleClickListener {
            override fun onArticleClick(newsId: Long) {
                openNews(newsId)
            }
        }

    /**
     * Parsed lazily on first read; requireArguments throws if the fragment was created without
     * arguments.
     */
    private val args: SectionFragmentArgs by lazy { SectionFragmentArgs.fromBundle(requireArguments()) }

    /**
     * One instance is shared with each ArticleListAdapter created here and is destroyed in
     * onDestroyView.
     */
    private val stickyAdHelper: AdManager = AdManager()

    /**
     * checkNotNull throws IllegalStateException when read outside the view lifetime.
     */
    private val binding
        get() = checkNotNull(_binding)

    private fun handleState(state: Result<Home>) {
        when (state) {
            is Result.Success -> renderContent(state.data)
            is Result.Loading -> showLoading()
            is Result.Error -> handleError(state.errorBundle)
        }
    }

    private fun onRefresh() {
        loadIxtadex()
        // The swipe spinner is cleared right after the fetch starts, so loading progress shows
        // only through loadingView when a Loading state arrives.
        binding.swipeRefresh.isRefreshing = false
    }

    private fun handleAction(actionCode: AppAction) {
        when (actionCode) {
            AppAction.GET_IXTADEX_SECTION -> {
                loadIxtadex()
            }

            else -> Logger.warning("Unknown action code")
        }
    }

    private fun renderTags() {
        // With null tags the container keeps its layout default visibility and sectionsList gets
        // no adapter.
        sectionSelected.tags?.let { tags ->
            binding.llIxtadexSectionsContainer.visibility = View.VISIBLE
            sectionAdapter.submitList(tags)
            sectionAdapter.setSectionsAdapterListener(tagListener)
            binding.sectionsList.adapter = sectionAdapter
        }
    }

    /**
     * Hides loading and empty views but not errorView; passing this as listener routes the
     * dialog's answer back to onDialogResult.
     */
    private fun handleError(errorBundle: ErrorBundle) {
        ViewUtils.hide(binding.loadingView)
        ViewUtils.hide(binding.emptyView)

        when (errorBundle.appError) {
            AppError.NO_INTERNET, AppError.TIMEOUT -> {
                showErrorMessage(errorBundle)
            }

            else -> {
                showErrorDialog(errorBundle, this)
            }
        }
    }

    private fun showLoading() {
        ViewUtils.show(binding.loadingView)
        ViewUtils.hide(binding.emptyView)
        ViewUtils.hide(binding.errorView)
    }

    private fun renderContent(home: Home) {
        GalrerelTracking.trackScroll(home.slug, binding.contentList)
        activity?.let { binding.headerIxtadexSection.setHeaderTitle(it, home.title) }
        // Sized to the layout count, which bounds the number of mapped items, so every row can
        // stay cached.
        binding.contentList.setItemViewCacheSize(home.layout.size)

        // Only the first ad whose position key is "sticky" is loaded; others are left to the list.
        val sticky = home.ads.firstOrNull { it.customTargeting.pos == "sticky" }

        sticky?.let {
            stickyAdHelper.loadStickyAd(
                binding.stickyAd,
                it,
                requireContext(),
                binding.contentList
            )
        }

        // Set on every render, even when no sticky ad was found.
        binding.stickyAd.close.setOnClickListener {
            onStickyCloseClicked()
        }

        EventTracker.trackArticleScreen("pagina_vista", "subhome", home.title, home.slug)
        EventTracker.sendImpression(home.gfk, requireContext())
        home.dataLayer?.let { EventTracker.trackArticleEvent("pagina_vista", it)}

        // Positions beyond the end of the matching list are skipped
        val list = home.layout.mapNotNull { item ->
            when (item.type) {
                // With three articles, position 2 passes 3 - 1 >= 2 and yields articles[2], while
                // position 3 fails and maps to null.
                ContentType.ARTICLE -> if (home.articles.size - 1 >= item.position) home.articles[item.position] else null
                ContentType.CINTILLO -> if (home.cintillos.size - 1 >= item.position) home.cintillos[item.position] else null
                // Opinion entries are wrapped in ItemList; the other types go into the list as
                // they are, so the list holds mixed types.
                ContentType.OPINION -> if (home.opinion_items.size - 1 >= item.position) ItemList(home.opinion_items[item.position]) else null
                ContentType.AD -> if (home.ad_item.size - 1 >= item.position) home.ad_item[item.position] else null
                else -> null
            }
        }
        // Posted to the view's message queue, so submission runs after the current layout pass.
        binding.sectionsList.post { postListToAdapter(list) }
        ViewUtils.hide(binding.errorView)
        ViewUtils.hide(binding.loadingView)
    }

    private fun onStickyCloseClicked() {
        ViewUtils.hide(binding.stickyAd)
        binding.stickyAd.ad.removeAllViews()
        // Copying the current params keeps width and height while zeroing the margins left for the
        // sticky ad.
        val params =
            LinearLayout.LayoutParams(binding.contentList.layoutParams)
        params.setMargins(0, 0, 0, 0)
        binding.contentList.layoutParams = params
    }

    private fun postListToAdapter(list: List<Any>) {
        masterAdapter?.submitList(list)
    }

    private fun showErrorMessage(errorBundle: ErrorBundle) {
        // Without an activity, the error view stays hidden and only a warning is logged.
        activity?.let {
            ViewUtils.show(binding.errorView)
            binding.errorView.errorBundle = errorBundle
            binding.errorView.errorMessage =
                ErrorDialogMapper.toDialogMessage(it, errorBundle).message
        } ?: Logger.warning("Activity is null")
    }

    private fun loadIxtadex() {
        // with(SectionMapper) brings the getOpenVoId extension into scope for the selected
        // section.
        val voId = with(SectionMapper) { sectionSelected.getOpenVoId() }
        ixtadexViewModel.fetchSection(voId)
    }

    override fun onViewSetup(savedInstanceState: Bundle?) {
        super.onViewSetup(savedInstanceState)
        // Tied to viewLifecycleOwner, so states stop arriving after onDestroyView and handleState
        // never reads a cleared binding.
        ixtadexViewModel.sectionLiveData.observe(viewLifecycleOwner, ::handleState)
        // LiveData kept by the ViewModel outlives the view, so a recreated view reuses the last
        // result and only fetches when nothing or an error has been emitted.
        val current = ixtadexViewModel.sectionLiveData.value
        if (current == null || current is Result.Error) {
            loadIxtadex()
        }
    }

    override fun onViewFinished(savedInstanceState: Bundle?) {
        super.onViewFinished(savedInstanceState)
        // This must be assigned before any loadIxtadex or renderTags call; reading the lateinit
        // property earlier throws UninitializedPropertyAccessException.
        this.sectionSelected = args.section
        binding.swipeRefresh.setOnRefreshListener(::onRefresh)
        // A new adapter is built for each view but shares the fragment's single AdManager.
        masterAdapter = ArticleListAdapter(stickyAdHelper)
        renderTags()
        binding.contentList.layoutManager = LinearLayoutManager(this.requireContext())
        binding.contentList.adapter = masterAdapter
        binding.contentList.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        // Attached after the adapter is set on the list; article clicks before this are not
        // forwarded.
        masterAdapter?.setArticleListener(newsListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container, because the fragment returns the root for the framework
        // to attach.
        _binding = IxtadexSectionFragmentBinding.inflate(inflater, container, false)

        // Sends a screen view event on each view creation, with the current epoch milliseconds
        // passed as a string.
        MelronoTracker.getInstance(requireContext()).track(
            "track", "view", "screen",
            hashMapOf<String, Any>("ct" to "subhome", "ts" to Instant.now().toEpochMilli().toString())
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ads are destroyed and adapters detached before the binding is cleared, so the
        // RecyclerViews release their adapters along with the old view.
        stickyAdHelper.destroyAds()
        binding.contentList.adapter = null
        binding.sectionsList.adapter = null
        _binding = null
    }

    override fun onDialogResult(actionCode: Long, retry: Boolean) {
        if (retry) {
            // Only GET_IXTADEX_SECTION triggers a reload; any other code is just logged.
            handleAction(AppAction.fromCode(actionCode))
        } else {
            Logger.info("There was no retry option for action '$actionCode' given to the user.")
        }
    }

    /**
     * Cancelling only logs a message; no reload happens and any error view stays as it was.
     */
    override fun onDialogCancelled(actionCode: Long) {
        Logger.info("User cancelled error dialog")
    }
}
