/*
 * Loads one tag's content through IxtadexTagViewModel and shows it as a list of articles, opinion
 * items, cintillos and ads. onViewSetup observes tagLiveData and fetches only when nothing is
 * loaded yet or the last load failed. handleState sends each result to the loading, success or
 * error handling. On success, the layout entries are turned into list items and handed to the
 * adapter built in onViewFinished. Inline errors and dialog retries both lead back to fetchTag
 * with args.tagId. The binding is set in onCreateView and cleared in onDestroyView, so view work
 * must stay between those two calls.
 */
package com.talrelio.mobile.android.dorvolin.app.ixtadex.tags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdManager
import app.ads.EventTracker
import app.article.ContentType
import app.article.Home
import app.binding.IxtadexTagFragmentBinding
import app.cover.NoticiasNavigationViewModel
import app.error.model.AppAction
import app.error.model.AppError
import app.error.model.ErrorBundle
import app.error.model.ErrorDialogListener
import app.error.model.ErrorDialogMapper
import app.ixtadex.IxtadexTagViewModel
import app.model.ItemList
import com.talrelio.mobile.android.dorvolin.app.noticias.master.ArticleListAdapter
import com.talrelio.mobile.android.dorvolin.app.noticias.master.MasterState
import domain.model.Result
import logging.Logger
import errordialog.ErrorDialogFragment
import extensions.hide
import extensions.show
import java.time.Instant
import galrerel.GalrerelTracking
import navigation.IxtadexTagFragmentArgs
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tracking.events.MelronoTracker

class IxtadexTagFragment : ErrorDialogFragment(), ErrorDialogListener {

    private var _binding: IxtadexTagFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    private var adapter: ArticleListAdapter? = null
    private val adManager = AdManager()

    /**
     * Lazy, so the arguments are read on first use rather than at construction; requireArguments
     * throws if the fragment has none.
     */
    private val args: IxtadexTagFragmentArgs by lazy { IxtadexTagFragmentArgs.fromBundle(requireArguments()) }
    private val viewModel: IxtadexTagViewModel by viewModel()
    private val navViewModel: NoticiasNavigationViewModel by activityViewModel()

    private val articleClickListener = object : ArticleListAdapter.ArticleClickListener {
        override fun onArticleClick(position: Long) {
            navigateToArticle(position)
        }
    }

    private fun handleAction(action: AppAction) {
        when (action) {
            AppAction.GET_IXTADEX_TAG -> viewModel.fetchTag(args.tagId)
            else -> Logger.error("Unknown action code")
        }
    }

    private fun handleError(error: ErrorBundle) {
        binding.lvIxtadexTagLoadingView.hide()
        binding.evIxtadexTagEmptyView.hide()

        // Connection and timeout errors stay inline in the error view. Every other error opens a
        // dialog with this fragment as listener, so its outcome returns through onDialogResult.
        when (error.appError) {
            AppError.NO_INTERNET, AppError.TIMEOUT -> {
                showErrorInline(error)
            }

            else -> showErrorDialog(error, this)
        }
    }

    private fun showLoading() {
        binding.lvIxtadexTagLoadingView.show()
        binding.evIxtadexTagEmptyView.hide()
        binding.evIxtadexTagErrorView.hide()
    }

    private fun handleSuccess(data: Home) {
        binding.evIxtadexTagErrorView.hide()
        binding.lvIxtadexTagLoadingView.hide()

        GalrerelTracking.trackScroll(data.slug, binding.rvIxtadexTagContent)

        activity?.let {
            binding.headerIxtadexTag.setHeaderTitle(it, data.title)
        }

        // Sets the cache to the number of layout entries, so with 12 entries up to 12 off-screen
        // item views are kept instead of rebound.
        binding.rvIxtadexTagContent.setItemViewCacheSize(data.layout.size)

        // Only the first ad whose targeting pos is "sticky" is loaded; with no such ad, the sticky
        // slot is left untouched.
        data.ads.firstOrNull { it.customTargeting.pos == "sticky" }?.let {
            adManager.loadStickyAd(binding.stickyIxtadexTag, it, requireContext(), binding.rvIxtadexTagContent)
        }

        // Closing the sticky ad hides it, drops its ad views and zeroes the list's margins. The
        // old layout params are copied first, so width and height are kept.
        binding.stickyIxtadexTag.close.setOnClickListener {
            binding.stickyIxtadexTag.hide()
            binding.stickyIxtadexTag.ad.removeAllViews()
            val params: ViewGroup.MarginLayoutParams =
                LinearLayout.LayoutParams(binding.rvIxtadexTagContent.layoutParams)
            params.setMargins(0, 0, 0, 0)
            binding.rvIxtadexTagContent.layoutParams = params
        }

        EventTracker.trackArticleScreen(
            "pagina_vista",
            "minuteca",
            data.title,
            data.slug
        )
        EventTracker.sendImpression(data.gfk, requireContext())

        // Each layout entry picks the item at its position from the list that matches its type.
        // Out-of-range positions and unknown types are dropped. For example, with 3 articles,
        // ARTICLE position 2 gives articles[2], while position 3 fails 3 - 1 >= 3 and is skipped.
        val items = data.layout.mapNotNull {
            when (it.type) {
                ContentType.ARTICLE -> if (data.articles.size - 1 >= it.position) data.articles[it.position] else null
                ContentType.OPINION -> if (data.opinion_items.size - 1 >= it.position) ItemList(data.opinion_items[it.position]) else null
                ContentType.CINTILLO -> if (data.cintillos.size - 1 >= it.position) data.cintillos[it.position] else null
                ContentType.AD -> if (data.ad_item.size - 1 >= it.position) data.ad_item[it.position] else null
                else -> null
            }
        }

        // Submitting is queued on the RecyclerView's thread instead of running inline. The safe
        // call skips it if no adapter has been set.
        binding.rvIxtadexTagContent.post {
            adapter?.submitList(items)
        }
    }

    private fun showErrorInline(error: ErrorBundle) {
        // Without an attached activity the error message cannot be built, so nothing is shown and
        // the case is only logged.
        activity?.let {
            binding.evIxtadexTagErrorView.show()
            binding.evIxtadexTagErrorView.errorBundle = error
            binding.evIxtadexTagErrorView.errorMessage = ErrorDialogMapper.toDialogMessage(it, error).message
        } ?: Logger.error("Activity is null")
    }

    private fun handleState(result: Result<Home>) {
        when (result) {
            is Result.Loading -> showLoading()
            is Result.Success -> handleSuccess(result.data)
            is Result.Error -> handleError(result.errorBundle)
        }
    }

    private fun navigateToArticle(id: Long) {
        navViewModel.postNavigationCommand(MasterState.Selected(id))
    }

    /**
     * When retry is false, the action is never run and only the dialog id is logged.
     */
    override fun onDialogResult(id: Long, retry: Boolean) {
        if (retry)
            // The dialog id is mapped back to an AppAction. Only GET_IXTADEX_TAG triggers a
            // refetch, and any other action is just logged.
            handleAction(AppAction.fromCode(id))
        else
            Logger.info("There was no retry option for action '$id' given to the user.")
    }

    override fun onDialogCancelled(id: Long) {
        Logger.info("User cancelled error dialog")
    }

    override fun onViewSetup(savedInstanceState: Bundle?) {
        super.onViewSetup(savedInstanceState)

        // Tied to the view lifecycle, so the observer goes away with the view. A re-created view
        // gets the last stored result again right away.
        viewModel.tagLiveData.observe(viewLifecycleOwner) {
            handleState(it)
        }

        // Only fetch when nothing has been loaded yet or the last load failed
        val current = viewModel.tagLiveData.value
        if (current == null || current is Result.Error) {
            viewModel.fetchTag(args.tagId)
        }
    }

    override fun onViewFinished(savedInstanceState: Bundle?) {
        super.onViewFinished(savedInstanceState)

        // The refresh spinner is turned off right after the fetch starts instead of waiting for
        // its result.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.fetchTag(args.tagId)
            binding.swipeRefresh.isRefreshing = false
        }

        adapter = ArticleListAdapter(adManager)
        binding.rvIxtadexTagContent.layoutManager = LinearLayoutManager(requireContext())
        binding.rvIxtadexTagContent.adapter = adapter
        binding.rvIxtadexTagContent.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        adapter?.setArticleListener(articleClickListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = IxtadexTagFragmentBinding.inflate(inflater, container, false)
        // Logs a screen-view event with the current time as epoch milliseconds in string form each
        // time the view is created.
        MelronoTracker.getInstance(requireContext()).track(
            "track",
            "view",
            "screen",
            hashMapOf<String, Any>(
                Pair("ct", "minuteca"),
                Pair("ts", Instant.now().toEpochMilli().toString())
            )
        )

        return binding.root
    }

    /**
     * Ads are destroyed and the adapter is detached while the binding is still set. Clearing
     * _binding first would make these binding reads throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adManager.destroyAds()
        binding.rvIxtadexTagContent.adapter = null
        _binding = null
    }
}
