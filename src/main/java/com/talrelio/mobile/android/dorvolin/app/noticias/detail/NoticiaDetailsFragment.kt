/*
 * Shows a swipeable pager of article pages, starting from the article id in the navigation
 * arguments. The view model is asked for that article's details, and on success they are cached in
 * articles. If tracking consent is given, the related ids are then requested and merged after the
 * starting id; otherwise the pager shows only that one article. The pager adapter keys pages by
 * article id and builds each slide from whatever details are cached, and slides report back
 * through onArticleLoaded to fill the cache. Swipes are reported with the data of the page being
 * left, and load failures are shown inline or in a retryable dialog.
 */
package com.talrelio.mobile.android.dorvolin.app.noticias.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ads.EventTracker
import app.article.DetailPair
import consent.ConsentManager
import app.binding.NoticiaDetailsBinding
import domain.model.Result
import errordialog.ErrorDialogFragment
import app.error.model.AppAction
import app.error.model.AppError
import app.error.model.ErrorBundle
import app.error.model.ErrorDialogListener
import app.error.model.ErrorDialogMapper
import logging.Logger
import app.news.NewsDetailArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.ViewUtils
import app.cover.NoticiaDetailsViewModel

class NoticiaDetailsFragment : ErrorDialogFragment(), ErrorDialogListener, ArticleSlideFragment.ArticleLoadedListener {


        // One adapter that hosts all fragments
    private inner class ArticlePagerAdapter(
        private var idList: List<Long>,
        private val articleLoadListener: ArticleSlideFragment.ArticleLoadedListener
    ) : FragmentStateAdapter(this@NoticiaDetailsFragment) {

        fun setIdList(list: List<Long>) {
            idList = list
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = idList.size

        override fun createFragment(position: Int): Fragment {
           // A new slide is created on every call and remembered by page position. It gets whatever
           // details are already cached for its id, looked up by the id converted to Int.
               val id = idList[position]
              // Each call overwrites the slide stored for this position, so fragments keeps only
              // the latest slide per position; the cached details passed in may be null when the
              // article has not been loaded yet.
              fragments[position]= ArticleSlideFragment(id,articles[id.toInt()]).apply {
                   setArticleListener(articleLoadListener)
               }
          return fragments[position]!!

        }

        /**
         * Page ids are the article ids, so together with containsItem the pager can keep existing
         * slides for ids still present after setIdList.
         */
        override fun getItemId(position: Int): Long = idList[position]

        override fun containsItem(itemId: Long): Boolean = idList.contains(itemId)

        fun refreshFragments() {
            for (fragment in fragments.values) {
                fragment.refreshChangedItems()
            }
        }
   }




    // ---- Navigation args ----
    private val args: NewsDetailArgs by lazy { NewsDetailArgs.fromBundle(requireArguments()) }

    // ---- View binding ----
    private var _binding: NoticiaDetailsBinding? = null

    private val binding get() = _binding!!

    // ---- ViewModel ----
    private val viewModel: NoticiaDetailsViewModel by viewModel()
    /**
     * A LinkedHashSet, so ids keep their insertion order and duplicates are dropped; the starting
     * id is put in first.
     */
    private val pendingIds = mutableSetOf<Long>()
    private var idList = mutableListOf<Long>()
    /**
     * Keyed by the article id as an Int; filled by onDetailsLoaded and by slides through
     * onArticleLoaded.
     */
    private val articles = mutableMapOf<Int,DetailPair>()
    private val fragments = mutableMapOf<Int,ArticleSlideFragment>()
    private lateinit var adapter: ArticlePagerAdapter



    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Starts at 0, matching the first page the pager shows.
        private var lastPosition = 0

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            // Decide direction based on last vs current
            if (position > lastPosition) {
                // User has swiped right
                 idList.getOrNull(lastPosition)?.let { articles[it.toInt()] }?.details?.dataLayer?.let {
                    // The event uses the article at the previous position, the page just left, and
                    // is skipped if that article's details are not cached or carry no dataLayer.
                    EventTracker.trackArticleEvent("swipe_right", it)
                }
            } else if (position < lastPosition) {
                // User has swiped left
                idList.getOrNull(lastPosition)?.let { articles[it.toInt()] }?.details?.dataLayer?.let {
                    EventTracker.trackArticleEvent("swipe_left", it)
                }

            }

            lastPosition = position
        }
    }
    // ---- Lifecycle ----
    override fun onViewSetup( bundle: Bundle?) {
        super.onViewSetup(bundle)

        // Remember the requested item; it will be shown when idList arrives
        pendingIds += args.id

        // Observe details
        viewModel.detailsLiveData.observe(viewLifecycleOwner) { result -> handleState(result) }

        // Observe related ids list
        viewModel.relatedIds.observe(viewLifecycleOwner) { ids -> onIdsLoaded(ids) }

        // Kick off load for the selected id
        viewModel.fetchDetails(args.id)
        // Without an activity the adapter is not created; onResume checks for that before
        // refreshing.
        if (activity!=null) {
            adapter = ArticlePagerAdapter(
                idList,
                this
            )
            binding.detailsPager.adapter = adapter
            // Keeps one page on each side of the current one, which limits how many slides exist
            // at once.
            binding.detailsPager.offscreenPageLimit = 1
            binding.detailsPager.registerOnPageChangeCallback(pageChangeCallback)
        }
     }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NoticiaDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Releases the binding once the view is no longer shown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistered while _binding is still set, because the binding getter throws once it is
        // null.
        binding.detailsPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.root.removeAllViews()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        if (::adapter.isInitialized) {
            // Asks every slide created so far to refresh its changed items when the screen comes
            // back.
            adapter.refreshFragments()
        }
    }

    // ----  UI state handling ----
    private fun handleState(result: Result<DetailPair>) {
        when (result) {
            is Result.Success -> onDetailsLoaded(result.data)
            is Result.Error -> handleError(result.errorBundle)
            is Result.Loading -> showLoading()
        }
    }

    private fun showLoading() {
        ViewUtils.show(binding.lvNoticiaDetailsLoadingView)
        ViewUtils.hide(binding.evNoticiaDetailsErrorView)
     }

    private fun onIdsLoaded(ids: List<Long>) {
        ViewUtils.hide(binding.lvNoticiaDetailsLoadingView)
        ViewUtils.hide(binding.evNoticiaDetailsErrorView)
        pendingIds.addAll(ids)
        // With starting id 5 and related ids 7, 5, 9, the pager gets 5, 7, 9; the set is cleared
        // afterwards, so the next call begins empty.
        idList= pendingIds.toMutableList()
        adapter.setIdList(idList)
        pendingIds.clear()

     }

    /**
     * Consent is read anew each time details arrive, so a change takes effect on the next load.
     */
    private val allowTracking: Boolean get() = ConsentManager.getInstance(requireContext()).isTrackingAllowed()
    private fun onDetailsLoaded(article: DetailPair) {
        articles[article.details.id] = article
            if (allowTracking) {
                viewModel.fetchRelatedContent()
            } else {
                // The id is added only once, so repeated loads of the same article do not create
                // duplicate pages.
                if (article.details.id.toLong() !in idList) idList.add(article.details.id.toLong())
                adapter.setIdList(idList)
                ViewUtils.hide(binding.lvNoticiaDetailsLoadingView)
            }
    }

    // ----  Errors & actions ----
    private fun handleError(errorBundle: ErrorBundle) {
        ViewUtils.hide(binding.lvNoticiaDetailsLoadingView)

        // Handle connectivity errors inline
        if (errorBundle.appError == AppError.NO_INTERNET || errorBundle.appError == AppError.TIMEOUT) {
            showError(errorBundle)
        } else {
            showErrorDialog(errorBundle, this)
        }
    }

    private fun showError(errorBundle: ErrorBundle) {
        // The message mapping needs the activity; without one, the error is only logged and the
        // view stays as it is.
        val activity = this.activity ?: run {
            Logger.logError("Activity is null")
            return
        }

        ViewUtils.show(binding.evNoticiaDetailsErrorView)

        binding.evNoticiaDetailsErrorView.errorBundle = errorBundle

        binding.evNoticiaDetailsErrorView.errorMessage = ErrorDialogMapper.toDialogMessage(activity, errorBundle).message
    }


    override fun onDialogCancelled(errorId: Long) {
        Logger.logInfo("User cancelled error dialog")
    }

    override fun onDialogResult(actionCode: Long, retryWanted: Boolean) {
        if (retryWanted) {
            // Only GET_ARTICLE_DETAILS is handled, by reloading the starting article; any other
            // code is logged.
            handleAction(AppAction.fromCode(actionCode))
        } else {
            Logger.logInfo("There was no retry option for action '$actionCode' given to the user.")
        }
    }

    private fun handleAction(action: AppAction) {
        when (action) {
            AppAction.GET_ARTICLE_DETAILS -> viewModel.fetchDetails(args.id)
            else -> Logger.logError("Unknown action code")
        }
    }

    // Implementación de la interfaz para recibir el resultado del fragmento hijo
    override fun onArticleLoaded(article: DetailPair) {
        // Caching here lets swipe tracking use this article, and lets a slide rebuilt for its
        // position start with its details.
        articles[article.details.id] = article
    }

}
