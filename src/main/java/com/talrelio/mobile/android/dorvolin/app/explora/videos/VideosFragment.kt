/*
 * Displays explore content as a list inside a fragment, driven by the activity-scoped
 * ExploreViewModel's LiveData. Each Result is routed through handleState to a loading view, a
 * populated list or an error view or dialog. On success, layout entries index into the Home's
 * articles and ad items, sticky ads are loaded and an impression is sent. Article clicks become
 * navigation commands on a second activity-scoped view model. The binding exists only between
 * onCreateView and onDestroyView, and getBinding throws outside that window.
 */
package com.talrelio.mobile.android.dorvolin.app.explora.videos

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdManager
import app.ads.EventTracker
import tracking.events.MelronoTracker
import com.talrelio.mobile.android.dorvolin.app.noticias.master.ArticleListAdapter
import com.talrelio.mobile.android.dorvolin.app.noticias.master.MasterState
import app.binding.VideosFragmentBinding
import listeners.EmptyListener
import errordialog.ErrorDialogFragment
import app.error.handler.ErrorHandler
import app.error.model.AppAction
import app.error.model.AppError
import app.error.model.ErrorBundle
import app.error.model.ErrorDialogListener
import app.error.model.ErrorDialogMapper
import app.explore.ExploreViewModel
import extensions.hide
import extensions.show
import app.article.ContentType
import app.article.Home
import java.time.Instant
import logging.Logger
import app.model.DataHolder
import app.cover.NoticiasNavigationViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import domain.model.Result
import app.dropdown.TopicList

class VideosFragment : ErrorDialogFragment(), ErrorDialogListener {

    /**
     * Set in onCreateView and nulled in onDestroyView so the fragment keeps no reference to a
     * destroyed view hierarchy.
     */
    private var binding: VideosFragmentBinding? = null

    private val exploreViewModel: ExploreViewModel by activityViewModel()
    private val suggestionsViewModel: NoticiasNavigationViewModel by activityViewModel()

    private var adapter: ArticleListAdapter? = null
    /**
     * One ad manager per fragment instance; its ads are destroyed whenever the view is destroyed.
     */
    private val adPresenter: AdManager = AdManager()

    /**
     * Clicks are not handled here; they are posted as a Selected command on the shared navigation
     * view model, which acts on them.
     */
    private val itemClickListener = object : ArticleListAdapter.ArticleClickListener {
        override fun onArticleClick(id: Long) {
            getSuggestionsViewModelInstance().postNavigationCommand(MasterState.Selected(id))
        }
    }

    private val emptyListener = object : EmptyListener {
        override fun onEmpty() {
            // No action is needed for the empty state
        }
    }
    /**
     * The inline error view's retry is routed through the same action handling as the dialog
     * result.
     */
    private val errorListener = object : ErrorHandler {
        override fun handle(errorBundle: ErrorBundle) {
            handleAction(errorBundle.appAction)
        }
    }

    /**
     * The dialog hands back the action's numeric code, which is turned back into an AppAction
     * before handling.
     */
    override fun onDialogResult(code: Long, retry: Boolean) {
        if (retry)
            handleAction(AppAction.fromCode(code))
        else
            Logger.logInfo("There was no retry option for action '$code' given to the user.")
    }

    override fun onDialogCancelled(code: Long) {
        Logger.logInfo("User cancelled error dialog")
    }

    override fun onViewSetup(savedInstanceState: Bundle?) {
        super.onViewSetup(savedInstanceState)
        getVideoViewModel().exploreLiveData
            .observe(viewLifecycleOwner) { handleState(it) }
        // The view model is shared with the activity, so its data outlives this view; loading only
        // when no value or an error exists keeps a recreated view from fetching loaded data again.
        val current = getVideoViewModel().exploreLiveData.value
        if (current == null || current is Result.Error) getVideoViewModel().loadExplore()
    }

    override fun onViewFinished(savedInstanceState: Bundle?) {
        super.onViewFinished(savedInstanceState)

        setupHeader()
        setupRecyclerView()
        setupEmptyAndErrorListeners()
    }

    private fun setupRecyclerView() {
        adapter = ArticleListAdapter(adPresenter)
        adapter?.let {
            it.setArticleListener(itemClickListener)
            getBinding().rvVideosSugerencias.adapter = it
        }
        // A new binding is inflated for each view, so the divider is added once per RecyclerView
        // rather than piling up.
        getBinding().rvVideosSugerencias.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        getBinding().rvVideosSugerencias.layoutManager = LinearLayoutManager(context)
    }

    private fun setupEmptyAndErrorListeners() {
        getBinding().evVideosEmptyView.emptyListener = emptyListener
        getBinding().evVideosErrorView.errorListener = errorListener
    }

    private fun setupHeader() {
        // Requires the fragment's context to be an Activity, or the cast throws.
        getBinding().headerVideos.setHeaderTitle(context as Activity, "Videos")
    }

    /**
     * The error view is left as is here; only showErrorMessage makes it visible, and dialog errors
     * leave it untouched.
     */
    private fun handleError(errorBundle: ErrorBundle) {
        getBinding().lvVideosLoadingView.hide()
        getBinding().evVideosEmptyView.hide()
        // Connectivity errors are shown inline in the error view; every other error goes to
        // showErrorDialog.
        when (errorBundle.appError) {
            // Case for not being able to connect
            AppError.NO_INTERNET,
            AppError.TIMEOUT -> showErrorMessage(errorBundle)
            else -> showErrorDialog(errorBundle, this)
        }
    }

    /**
     * Only the Home in the Triple is used; the topic list and string are ignored by this screen.
     */
    private fun handleState(result: Result<Triple<Home, TopicList, String>>) {
        when (result) {
            is Result.Loading -> showLoading()
            is Result.Success -> showContent(result.data.first)
            is Result.Error -> handleError(result.errorBundle)
        }
    }

    private fun showLoading() {
        getBinding().lvVideosLoadingView.show()
        getBinding().evVideosEmptyView.hide()
        getBinding().evVideosErrorView.hide()
    }

    private fun showContent(home: Home) {
        getBinding().evVideosErrorView.hide()
        getBinding().lvVideosLoadingView.hide()

        // LiveData replays its latest value to a new observer, so a recreated view sends the
        // impression again for the same data.
        EventTracker.sendImpression(home.gfk, requireContext())

        // Only ads whose targeting position is "sticky" are loaded, all into the same stickyVideos
        // container.
        home.ads
            .filter { it.customTargeting.pos == "sticky" }
            .forEach { ad ->
                adPresenter.loadStickyAd(
                    getBinding().stickyVideos,
                    ad,
                    requireContext(),
                    getBinding().rvVideosSugerencias
                )
            }

        // Closing clears the sticky ad and replaces the list's layout params with a copy whose
        // margins are all zero.
        getBinding().stickyVideos.close.setOnClickListener { view ->
            run {
                getBinding().stickyVideos.hide()
                getBinding().stickyVideos.ad.removeAllViews()
                val newLayoutParams = LinearLayout.LayoutParams(getBinding().rvVideosSugerencias.layoutParams)
                newLayoutParams.setMargins(0, 0, 0, 0)
                getBinding().rvVideosSugerencias.layoutParams = newLayoutParams
            }
        }

        // List order follows home.layout, and an entry whose position is past the end of its
        // source list is skipped: with 3 articles, position 2 is added and position 3 is dropped.
        val listItems = ArrayList<Any>()
        home.layout.forEach {
            when (it.type) {
                // Articles are wrapped in DataHolder, while ad items are added unwrapped.
                ContentType.ARTICLE -> if (home.articles.size - 1 >= it.position) listItems.add(
                    DataHolder(
                        home.articles[it.position]
                    )
                )
                // Ad positions index into home.ad_item and are bounds-checked the same way as
                // articles.
                ContentType.AD -> if (home.ad_item.size - 1 >= it.position) listItems.add(home.ad_item[it.position])
                else -> {}
            }
        }

        // The submit runs later on the view's message queue, so the view may be gone by the
        // callback; it uses binding?. instead of getBinding to avoid throwing then.
        getBinding().rvVideosSugerencias.post {
            adapter?.submitList(listItems) {
                binding?.evVideosErrorView?.hide()
                binding?.lvVideosLoadingView?.hide()
            }
        }
    }

    /**
     * Needs the activity to map the bundle to a message; with no activity only an error is logged
     * and nothing is shown.
     */
    private fun showErrorMessage(errorBundle: ErrorBundle) {
        activity?.let {
            getBinding().evVideosErrorView.show()
            getBinding().evVideosErrorView.errorBundle = errorBundle
            getBinding().evVideosErrorView.errorMessage = ErrorDialogMapper.toDialogMessage(
                it,
                errorBundle
            ).message
        } ?: Logger.logError("Activity is null")
    }

    /**
     * Every action reaches the else branch and is only logged.
     */
    private fun handleAction(action: AppAction) {
        when (action) {
            else -> {
                Logger.logError("Unknown action code")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VideosFragmentBinding.inflate(inflater, container, false)

        // Both screen events fire on each view creation, and the second carries the current time
        // in epoch milliseconds as a string.
        EventTracker.trackScreen("pagina_vista", "video")
        MelronoTracker.getInstance(requireContext()).track(
            "track",
            "view", "screen", hashMapOf(
                "ct" to "video",
                "ts" to Instant.now().toEpochMilli().toString()
            )
        )

        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ads are destroyed before the binding is cleared, while their views still exist.
        adPresenter.destroyAds()
        binding = null
    }

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun getBinding(): VideosFragmentBinding = binding!!

    private fun getVideoViewModel(): ExploreViewModel = exploreViewModel

    private fun getSuggestionsViewModelInstance(): NoticiasNavigationViewModel = suggestionsViewModel
}
