/*
 * Builds the explore screen: a strip of topics, a short video list and a personalised carousel
 * widget, with taps turned into navigation commands or external links. Data comes from the
 * activity-scoped ExploreViewModel. onViewSetup observes its explore and deep-link LiveData and
 * starts a load, and each Result goes to loading, content or error handling that switches the
 * loading, empty and error views. Navigation is posted to the shared NoticiasNavigationViewModel
 * as MasterState commands. The binding exists only between onCreateView and onDestroyView, so
 * every view access must happen inside that window.
 */
package com.talrelio.mobile.android.dorvolin.app.explora

import adapter.HorizontalAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import errordialog.ErrorDialogFragment
import app.binding.ExploraFragmentBinding
import com.dorvolin.melrono.sdk.widgets.MelronoCarouselWidget
import com.dorvolin.melrono.sdk.widgets.MelronoDefaultWidget
import com.dorvolin.melrono.sdk.widgets.model.DefaultWidgetModel
import com.talrelio.mobile.android.dorvolin.app.common.model.OpenVo
import com.talrelio.mobile.android.dorvolin.app.common.model.Section
import com.talrelio.mobile.android.dorvolin.app.noticias.master.MasterState
import com.ixvaza.veinte_minutos.R
import app.article.DeepLink
import app.article.Home
import listeners.EmptyListener
import app.error.model.AppAction
import app.error.model.AppError
import app.error.model.ErrorBundle
import app.error.model.ErrorDialogListener
import app.error.model.ErrorDialogMapper
import app.explore.ExploreViewModel
import app.error.handler.ErrorHandler
import logging.Logger
import app.cover.NoticiasNavigationViewModel
import org.json.JSONException
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.melrono.MelronoSdk
import domain.model.ContentKind
import domain.model.Result
import app.dropdown.DropDownItem
import app.dropdown.TopicList
import tracking.events.MelronoTracker
import ui.ViewUtils
import app.ads.EventTracker
import app.ads.ExternalLinkOpener
import app.ads.WidgetJsonSerializer
import ui.video.SmallVideoAdapter
import ui.video.VideoAdapter
import java.time.Instant

class ExploraFragment : ErrorDialogFragment(), ErrorDialogListener {

    /**
     * Scoped to the activity, so loaded content outlives this fragment's view and is shared with
     * other fragments of the same activity.
     */
    private val exploraViewModel by activityViewModel<ExploreViewModel>()
    private val navigationViewModel by activityViewModel<NoticiasNavigationViewModel>()
    private var _binding: ExploraFragmentBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    private val binding get() = checkNotNull(_binding)

    private val horizontalAdapter by inject<HorizontalAdapter>()
    private val verticalAdapter by inject<SmallVideoAdapter>()

    /**
     * A tap on a video row posts Selected with the row's id, which opens that article.
     */
    private val articleClickListener = object : VideoAdapter.OnVideoClickListener {
        override fun onVideoClicked(id: Long) {
            dispatchNavigation(MasterState.Selected(id))
        }
    }

    private val horizontalItemListener = object : HorizontalAdapter.OnItemClickListener {
        override fun onItemClicked(item: DropDownItem) {
            openItem(item)
        }
    }

    private val emptyListener = NoOpEmptyListener()
    /**
     * Retry from the inline error view passes the bundle's action to handleAction, for example
     * GET_EXPLORA, which reloads the screen.
     */
    private val errorListener = object : ErrorHandler {
        override fun handle(errorBundle: ErrorBundle) {
            handleAction(errorBundle.appAction)
        }
    }

    /**
     * Receives the result of fetchDeepLink, which the carousel starts for items that have no
     * article id.
     */
    private fun handleSectionState(state: Result<DeepLink>) = when (state) {
        is Result.Success -> handleSectionResult(state.data)
        is Result.Loading -> showLoading()
        is Result.Error -> showError(state.errorBundle)
    }

    /**
     * The success payload carries the home articles, the topic list and the carousel widget id,
     * and all three are bound in one pass.
     */
    private fun handleContentState(state: Result<Triple<Home, TopicList, String>>) = when (state) {
        is Result.Loading -> showLoading()
        is Result.Success -> {
            // Only the loading and error views are hidden here; the empty view keeps its current
            // visibility.
            ViewUtils.hide(binding.lvExploraLoadingView)
            ViewUtils.hide(binding.evExploraErrorView)
            val (home, topics, paratiId) = state.data
            bindParatiWidget(paratiId)
            showHorizontalItems(topics.items)
            showVerticalItems(home)
        }
        is Result.Error -> showError(state.errorBundle)
    }

    private fun openItem(item: DropDownItem) {
        val open = item.open
        // Only CATEGORY items open inside the app. A null open makes the type null, so the item
        // falls through to the external link branch.
        if (ContentKind.CATEGORY.value == open?.type) {
            // The null fallbacks cannot apply inside this branch, because reaching it needs a
            // non-null open whose type matches CATEGORY.
            val openVo = OpenVo(open?.id ?:0L, open?.type ?: "ERROR")
            val section = Section(item.title, item.url, openVo)
            dispatchNavigation(MasterState.SectionOpened(section))
        } else {
            ExternalLinkOpener.openUrl(context, item.url)
        }
    }

    private fun dispatchNavigation(state: MasterState) {
        navigationViewModel.postNavigationCommand(state)
    }

    /**
     * Shared by the inline retry and the dialog retry. Any action other than GET_EXPLORA is only
     * logged.
     */
    private fun handleAction(action: AppAction) {
        when (action) {
            AppAction.GET_EXPLORA -> exploraViewModel.loadExplore()
            else -> Logger.warn("Unknown action code")
        }
    }

    private fun bindParatiWidget(widgetId: String) {
        val context = requireContext()
        // When the SDK does not allow tracking, the title and carousel are hidden and the method
        // returns before the widget id or listeners are set.
        if(!MelronoSdk.getInstance(context).isTrackingAllowed) {
            ViewUtils.hide(binding.llParaTiTitle)
            ViewUtils.hide(binding.flParati)
            return
        } else {
            ViewUtils.show(binding.llParaTiTitle)
            ViewUtils.show(binding.flParati)
        }

        binding.flParati.apply {
            val font = ResourcesCompat.getFont(requireContext(), R.font.titles_font)
            if(font != null) {
                setTypeface(font)
            }
            setWidgetId(widgetId)
            // Each tap records a click event with the widget id and the article's id, image and
            // URL before navigating.
            setOnItemClickListener {
                    model ->
                // Tracked with the carousel's own context
                MelronoTracker.getInstance(this.context).track(
                    "track", "click", "widget",
                    hashMapOf(
                        "ts" to Instant.now().toEpochMilli().toString(),
                        "wid" to widgetId,
                        "aid" to model.articleId,
                        "aimg" to model.articleImage,
                        "aurl" to model.articleUrl
                    )
                )
                // With an article id, navigation is immediate. Otherwise the URL is resolved
                // through fetchDeepLink, and the result returns through deepLinkLiveData to
                // handleSectionResult.
                if(model.articleId.isNotEmpty())
                    dispatchNavigation(MasterState.Selected(model.articleId.toLong()))
                else
                    exploraViewModel.fetchDeepLink(model.articleUrl)
            }
            setOnLoadListener(ParatiWidgetListener(this, widgetId))
        }
    }

    /**
     * Records an impression once the carousel has loaded, with the loaded articles serialized to
     * JSON under the articles key.
     */
    class ParatiWidgetListener(private val widget: MelronoCarouselWidget, private val widgetId: String) : MelronoDefaultWidget.OnLoadListener {
        @Throws(JSONException::class)
        override fun onLoaded(articles: List<DefaultWidgetModel>) {
            MelronoTracker.getInstance(widget.context).track(
                "track", "impression", "widget",
                hashMapOf(
                    "ts" to Instant.now().toEpochMilli().toString(),
                    "wid" to widgetId,
                    "articles" to WidgetJsonSerializer.serialize(articles)
                )
            )
        }

        override fun onError(code: Int) {
        }
    }

    /**
     * Topics scroll horizontally. Videos scroll vertically with a divider between rows.
     */
    private fun setupRecyclers() {
        horizontalAdapter.setItemListener(horizontalItemListener)
        with(binding.exploraTopicsView.getRecycler()) {
            adapter = horizontalAdapter
            layoutManager = LinearLayoutManager(this@ExploraFragment.context, RecyclerView.HORIZONTAL, false)
        }

        verticalAdapter.setListener(articleClickListener)
        with(binding.exploraVideosView.getRecycler()) {
            adapter = verticalAdapter
            layoutManager = LinearLayoutManager(this@ExploraFragment.context)
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )
            )
        }

    }

    /**
     * Both branches first hide the loading and empty views. The error view itself is shown only on
     * the inline path.
     */
    private fun showError(bundle: ErrorBundle) {
        ViewUtils.hide(binding.lvExploraLoadingView)
        ViewUtils.hide(binding.evExploraEmptyView)


        // Connectivity and timeout errors are shown inline with a retry through errorListener; all
        // others go to showErrorDialog with this fragment as the dialog listener.
        when (bundle.appError) {
            // Connectivity and timeout errors go to the inline error view, which offers retry
            // through errorListener.
            AppError.NO_INTERNET, AppError.TIMEOUT -> showErrorMessage(bundle)
            else -> showErrorDialog(bundle, this)
        }
    }

    private fun showLoading() {
        // The error view is hidden here as well, so a retry clears any old error message while
        // loading runs.
        ViewUtils.show(binding.lvExploraLoadingView)
        ViewUtils.hide(binding.evExploraEmptyView)
        ViewUtils.hide(binding.evExploraErrorView)
    }

    private fun showHorizontalItems(list: List<DropDownItem>) {
        ViewUtils.hide(binding.evExploraErrorView)
        ViewUtils.hide(binding.lvExploraLoadingView)
        // At most six topics are shown; a list of 10 shows its first 6, and a list of 3 shows all
        // 3.
        horizontalAdapter.submitList(list.take(6))
    }

    private fun showVerticalItems(home: Home) {
        ViewUtils.hide(binding.evExploraErrorView)
        ViewUtils.hide(binding.lvExploraLoadingView)
        // At most five articles are shown, taken from the front of the home list.
        verticalAdapter.submitList(home.articles.take(5))
    }

    private fun handleSectionResult(section: DeepLink) {
        ViewUtils.hide(binding.lvExploraLoadingView)
        ViewUtils.hide(binding.evExploraEmptyView)
        // Article deep links open inside the app by id. Any other type opens its URL outside the
        // app.
        if (section.type == ContentKind.ARTICLE.value) {
            dispatchNavigation(MasterState.Selected(section.id))
        } else {
            ExternalLinkOpener.openUrl(context, section.url)
        }
    }

    private fun setupListeners() {
        binding.evExploraEmptyView.emptyListener = emptyListener
        binding.evExploraErrorView.errorListener = errorListener

        binding.exploraTopicsView.let { exploraTopicsView ->
            exploraTopicsView.setTodosButton {
                navigationViewModel.postNavigationCommand(MasterState.Closed)
            }
        }

        binding.exploraVideosView.let { exploraVideosView ->
            exploraVideosView.setTodosButton {
                navigationViewModel.postNavigationCommand(MasterState.Cleared)
            }
        }
    }

    class NoOpEmptyListener : EmptyListener {
        override fun onEmpty() {}
    }

    private fun showErrorMessage(bundle: ErrorBundle) {
        with(binding.evExploraErrorView) {
            // Without an attached activity the message cannot be mapped, so the error view stays
            // hidden and only a warning is logged.
            activity?.let { activity ->
                ViewUtils.show(binding.evExploraErrorView)
                this.errorBundle = bundle
                errorMessage =
                    ErrorDialogMapper
                        .toDialogMessage(activity, bundle).message

            } ?: run {
                Logger.warn("Activity is null")
            }
        }
    }

    /**
     * The dialog id is turned back into an AppAction, so a retry repeats the action that failed.
     */
    override fun onDialogResult(id: Long, retry: Boolean) {
        if (retry) {
                handleAction(AppAction.fromCode(id))
        } else {
            Logger.info("There was no retry option for action '$id' given to the user.")
        }
    }

    override fun onDialogCancelled(id: Long) {
        Logger.info("User cancelled error dialog")
    }

    override fun onViewSetup(bundle: Bundle?) {
        super.onViewSetup(bundle)
        // A null value from the wrapper is skipped, so only present results reach
        // handleSectionState.
        exploraViewModel.deepLinkLiveData.observe(viewLifecycleOwner) {
            it.getValue()?.run(::handleSectionState)
        }
        // Observing with viewLifecycleOwner ties the observers to the view, so they stop when the
        // binding is cleared in onDestroyView.
        exploraViewModel.exploreLiveData.observe(viewLifecycleOwner, ::handleContentState)
        // Loads only when nothing or an error is cached; a recreated view reuses the existing
        // activity-scoped content instead of fetching again.
        val current = exploraViewModel.exploreLiveData.value
        if(current == null || current is Result.Error)
            exploraViewModel.loadExplore()
    }

    override fun onViewFinished(bundle: Bundle?) {
        super.onViewFinished(bundle)
        // Both setup steps use the binding, so they need the view created in onCreateView.
        setupRecyclers()
        setupListeners()
    }

    companion object {}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container.
        _binding = ExploraFragmentBinding.inflate(inflater, container, false)
        // Each view creation records a screen view with the analytics tracker, the Melrono tracker
        // and an impression for explorar.
        EventTracker.trackScreen("pagina_vista", "paginas_libres")
        MelronoTracker.getInstance(requireContext()).track(
            "track", "view", "screen",
            hashMapOf(
                "ct" to "paginas_libres",
                "ts" to Instant.now().toEpochMilli().toString()
            )
        )
        EventTracker.sendImpression("explorar", requireContext())
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references, so the view hierarchy is not held after
        // the view is destroyed.
        _binding = null
    }
}
