/*
 * Shows a list of topics taken from the activity-shared ExploreViewModel and turns taps on them
 * into either in-app section navigation or an external link. The view model's Result LiveData
 * drives three screen states: a loading view, an error view or dialog, and the adapter's list.
 * onViewSetup starts observing and loads only when nothing usable is cached, and onViewFinished
 * wires the title bar, recycler and listeners. The binding exists only between onCreateView and
 * onDestroyView, and requireBinding throws outside that window.
 */
package com.talrelio.mobile.android.dorvolin.app.explora.temas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.article.Home
import app.binding.TemasFragmentBinding
import app.ads.EventTracker
import app.ads.ExternalLinkOpener
import app.ads.SectionMapper
import app.cover.NoticiasNavigationViewModel
import app.error.handler.ErrorHandler
import app.error.model.AppAction
import app.error.model.AppError
import app.error.model.ErrorBundle
import app.error.model.ErrorDialogListener
import app.error.model.ErrorDialogMapper
import app.explore.ExploreViewModel
import app.ui.dropdown.DropDownAdapter
import com.talrelio.mobile.android.dorvolin.app.noticias.master.MasterState
import domain.model.ContentKind
import domain.model.Result
import logging.Logger
import errordialog.ErrorDialogFragment
import java.time.Instant
import extensions.hide
import extensions.show
import listeners.EmptyListener
import tracking.events.MelronoTracker
import app.dropdown.DropDownChild
import app.dropdown.DropDownItem
import app.dropdown.TopicList
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TemasFragment : ErrorDialogFragment(), ErrorDialogListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep the view
     * tree after it is destroyed.
     */
    private var binding: TemasFragmentBinding? = null

    private val adapter: DropDownAdapter by inject()

    private val eventsViewModel: NoticiasNavigationViewModel by activityViewModel()
    /**
     * Both view models are scoped to the activity, so explore data survives this fragment's view
     * being recreated, which is why onViewSetup checks the current value before loading.
     */
    private val topicsViewModel: ExploreViewModel by activityViewModel()

    private val requireBinding: TemasFragmentBinding
        get() = binding!!

    /**
     * Both the loading and error views are hidden first; the inline path shows the error view
     * again inside showErrorMessage.
     */
    private fun showError(errorBundle: ErrorBundle) {
        hide(requireBinding.lvTemasLoadingView)
        hide(requireBinding.evTemasErrorView)
        // Connectivity and timeout errors are shown inline in the error view; all other errors go
        // to showErrorDialog with this fragment as the dialog listener.
        if (errorBundle.appError == AppError.NO_INTERNET || errorBundle.appError == AppError.TIMEOUT) {
            showErrorMessage(errorBundle)
            return
        }
        showErrorDialog(errorBundle, this)
    }

    private fun showLoading() {
        hide(requireBinding.evTemasErrorView)
        show(requireBinding.lvTemasLoadingView)
    }

    /**
     * The list replaces whatever the adapter held, and an empty list simply leaves the recycler
     * empty.
     */
    private fun showItems(items: List<DropDownItem>) {
        hide(requireBinding.evTemasErrorView)
        hide(requireBinding.lvTemasLoadingView)
        adapter.submitList(items)
    }

    private val itemClickListener = object : DropDownAdapter.ParentSelectListener {
        override fun onParentSelected(item: DropDownItem) {
            handleItemClick(item)
        }
    }

    private val childItemClickListener = object : DropDownAdapter.ChildAdapter.ChildSelectListener {
        override fun onChildSelected(item: DropDownItem, childItem: DropDownChild) {
            handleItemClick(item, childItem)
        }
    }

    /**
     * Empty-state events are accepted but ignored.
     */
    private val emptyListener = object : EmptyListener {
        override fun onEmpty() {
            // noop
        }
    }

    /**
     * Retry taps on the inline error view pass the bundle's action on to handleAction.
     */
    private val errorListener = object : ErrorHandler {
        override fun handle(errorBundle: ErrorBundle) {
            handleAction(errorBundle.appAction)
        }
    }

    private fun bindListeners() {
        requireBinding.evTemasEmptyView.emptyListener = emptyListener
        requireBinding.evTemasErrorView.errorListener = errorListener
    }

    /**
     * The message text is built from the activity context. If the activity is null, only a warning
     * is logged, and the error view stays hidden because showError already hid it.
     */
    private fun showErrorMessage(errorBundle: ErrorBundle) {
        activity?.let { activity ->
            show(requireBinding.evTemasErrorView)
            requireBinding.evTemasErrorView.errorBundle = errorBundle
            requireBinding.evTemasErrorView.errorMessage =
                ErrorDialogMapper.toDialogMessage(
                    activity,
                    errorBundle
                ).message

        } ?: Logger.warn("Activity is null")
    }

    /**
     * Only the TopicList from the Triple is used here; the Home and String parts are ignored.
     */
    private fun handleViewState(result: Result<Triple<Home, TopicList, String>>) {
        when (result) {
            is Result.Loading -> showLoading()
            is Result.Success -> showItems((result.data.second.items))
            is Result.Error -> showError(result.errorBundle)
        }
    }

    /**
     * A child's open target takes precedence over its parent's. For example, a child whose open
     * type equals ContentKind.CATEGORY.value and whose id is non-null posts a SectionOpened
     * command built from both item and child. Any other case opens a URL, using the child's url
     * when present and otherwise the parent's.
     */
    private fun handleItemClick(
        item: DropDownItem,
        childItem: DropDownChild? = null
    ) {
        val (type, id) =
            if (childItem != null) {
                childItem.open?.type to childItem.open?.id
            } else {
                item.open?.type to item.open?.id
            }
        // A matching type with a null id, or a null type, falls through to the external link.
        if (ContentKind.CATEGORY.value == type && id != null) {
            eventsViewModel.postNavigationCommand(
                MasterState.SectionOpened(
                    SectionMapper.fromTaggedItem(
                        item,
                        childItem
                    )
                )
            )
        } else {
            ExternalLinkOpener.openUrl(context, childItem?.url ?: item.url)
        }
    }

    private fun handleAction(action: AppAction?) {
        return when (action) {
            else -> Logger.warn("Unknown action code")
        }
    }

    /**
     * The listeners are set on the adapter before it is attached, so no click arrives without a
     * handler.
     */
    private fun setupRecycler() {
        adapter.setParentListener(itemClickListener)
        adapter.setChildListener(childItemClickListener)
        requireBinding.rvMenu.adapter = adapter
        requireBinding.rvMenu.layoutManager = LinearLayoutManager(context)
    }

    /**
     * The dialog returns the action as a numeric code, which AppAction.fromCode turns back into an
     * action.
     */
    override fun onDialogResult(code: Long, retry: Boolean) {
        if (retry) {
            handleAction(AppAction.fromCode(code))
        } else {
            Logger.info("There was no retry option for action '$code' given to the user.")
        }
    }

    override fun onDialogCancelled(code: Long) {
        Logger.info("User cancelled error dialog")
    }

    override fun onViewSetup(arguments: Bundle?) {
        super.onViewSetup(arguments)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        // LiveData also redelivers a cached value to the new observer.
        topicsViewModel.exploreLiveData.observe(viewLifecycleOwner) {
            handleViewState(it)
        }
        val current = topicsViewModel.exploreLiveData.value
        // A load is started only when nothing is cached or the last result was an error. A Loading
        // or Success value is reused as it is.
        if (current == null || current is Result.Error) {
            topicsViewModel.loadExplore()
        }
    }

    override fun onViewFinished(arguments: Bundle?) {
        super.onViewFinished(arguments)
        requireBinding.tvTemasTitle.showBackButton()
        requireBinding.tvTemasTitle.setOnBackListener {
            NavHostFragment.findNavController(this).popBackStack()
        }
        setupRecycler()
        bindListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        binding = TemasFragmentBinding.inflate(inflater, container, false)
        EventTracker.trackScreen("pagina_vista", "paginas_libres")
        // The ts value is the current time in epoch milliseconds, sent as a string.
        MelronoTracker.getInstance(requireContext()).track(
            "track", "view", "screen",
            hashMapOf("ct" to "paginas_libres", "ts" to Instant.now().toEpochMilli().toString())
        )
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment field that outlives the view, so it is detached first. This
        // must happen before binding is nulled, because requireBinding would throw afterwards.
        requireBinding.rvMenu.adapter = null
        binding = null
    }
}
