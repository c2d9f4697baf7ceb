/*
 * Shows the signed-in user's saved articles, or a sign-up prompt when no user is logged in. The
 * fragment observes the saved-news result held by an activity-scoped view model. Each loading,
 * success or error result switches the screen between a loader, the list, an empty state, an
 * inline error view and an error dialog. Tapping an item posts a selection command to the shared
 * navigation view model. Retries from the error view or the dialog both end in handleAction, which
 * reloads the saved news.
 */
package com.talrelio.mobile.android.dorvolin.app.guardado.master

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.gigya.android.sdk.Gigya
import com.talrelio.mobile.android.dorvolin.app.profile.GigyaCustomUser
import com.talrelio.mobile.android.dorvolin.app.noticias.master.MasterState
import app.binding.SavedFragmentBinding
import errordialog.ErrorDialogFragment
import app.error.model.AppAction
import app.error.model.AppError
import app.error.model.ErrorBundle
import app.error.model.ErrorDialogListener
import app.error.model.ErrorDialogMapper
import app.saved.SavedAdapter
import news.NewsSavedViewModel
import domain.model.Result
import java.time.Instant
import login.LoginNavigator
import app.ads.EventTracker
import app.ads.TextSizeHelper
import tracking.events.MelronoTracker
import app.cover.NoticiasNavigationViewModel
import app.error.handler.ErrorHandler
import app.article.SavedNews
import logging.Logger
import extensions.gone
import extensions.show
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class GuardadoFragment : ErrorDialogFragment(), ErrorDialogListener {
    private var _binding: SavedFragmentBinding? = null
    /**
     * Throws if used before onCreateView sets _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!
    private val adapter: SavedAdapter by inject()
    private val viewModel: NoticiasNavigationViewModel by activityViewModel()
    /**
     * Activity-scoped, so a loaded result survives this fragment's view being rebuilt.
     */
    private val savedViewModel: NewsSavedViewModel by activityViewModel()
    /**
     * Read once when the fragment is built, so logging in later does not change this instance's
     * behaviour.
     */
    private val isAnonymous = Gigya.getInstance(GigyaCustomUser::class.java).isLoggedIn.not()

    private val noticiaListener = object : SavedAdapter.OnItemClickListener {
        override fun onItemClick(noticiaGuardada: SavedNews) {
            openNoticia(noticiaGuardada.id)
        }
    }

    private val errorListener = object : ErrorHandler {
        override fun handle(errorBundle: ErrorBundle) {
            handleAction(errorBundle.appAction)
        }
    }

    override fun onViewSetup(savedInstanceState: Bundle?) {
        super.onViewSetup(savedInstanceState)
        // Anonymous users never observe or load saved news; onViewFinished shows the sign-up
        // prompt for them instead.
        if (!isAnonymous) {
            // Observing state changes to update the UI
            savedViewModel.savedFullNews.observe(viewLifecycleOwner) { renderState(it) }

            // Load initial data
            if (savedViewModel.savedFullNews.value == null) savedViewModel.loadSavedNews()
        }
    }

    override fun onViewFinished(savedInstanceState: Bundle?) {
        super.onViewFinished(savedInstanceState)
        // Any ErrorBundle that reaches this listener is retried through handleAction, based on its
        // appAction.
        binding.evGuardadoErrorView.errorListener = errorListener
        with(binding.tvHeaderGuardado) {
            setTextSize(TextSizeHelper.getHeadlineSize(context))
        }
        if (!isAnonymous) {
            binding.rvGuardado.layoutManager = LinearLayoutManager(context)
            binding.rvGuardado.adapter = adapter
            binding.rvGuardado.addItemDecoration(
                DividerItemDecoration(
                    requireContext(), DividerItemDecoration.VERTICAL
                )
            )
            adapter.setListener(noticiaListener)
        } else {
            binding.llAnonymousGuardado.show()
            binding.rvGuardado.gone()
            binding.mbGuardadoSignUp.setOnClickListener { onLoginClick(it) }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = SavedFragmentBinding.inflate(
            inflater, container, false
        )
        // Track view
        EventTracker.trackScreen("pagina_vista", "paginas_libres")
        MelronoTracker.getInstance(requireContext()).track(
            "track",
            "view",
            "screen",
            hashMapOf<String, Any>(
                "ct" to "paginas_libres",
                "ts" to Instant.now().toEpochMilli().toString()
            )
        )
        EventTracker.sendImpression("guardar", requireContext())
        return binding.root
    }


    private fun onLoginClick(view: View) {
        val activity = requireActivity()
        LoginNavigator.launchLoginScreen(activity)
    }

    private fun openNoticia(id: Long) {
        // Navigation is delegated to the shared view model, so this fragment only passes the
        // article id.
        viewModel.postNavigationCommand(MasterState.Selected(id))
    }

    private fun renderState(state: Result<List<SavedNews>>) {
        when (state) {
            is Result.Success -> showNoticias(state.data)
            is Result.Loading -> {
                // Loading only toggles the loader and error view; the list or empty state from an
                // earlier result stays as it was.
                binding.lvNoticiasGuardadas.show()
                binding.evGuardadoErrorView.gone()
            }

            is Result.Error -> handleLoadError(state.errorBundle)
        }
    }

    private fun handleLoadError(errorBundle: ErrorBundle) {
        binding.lvNoticiasGuardadas.gone()
        when (errorBundle.appError) {
            // Connectivity failures get the inline, retryable error view. Every other error opens
            // a dialog whose result comes back to onDialogResult, because this fragment is passed
            // as its listener.
            AppError.NO_INTERNET, AppError.TIMEOUT -> showErrorView(errorBundle)
            else -> showErrorDialog(errorBundle, this)
        }
    }

    private fun showNoticias(list: List<SavedNews>) {
        binding.lvNoticiasGuardadas.gone()
        binding.evGuardadoErrorView.gone()
        // An empty result shows the empty-state layout. In that case the adapter is not updated
        // and keeps its earlier items while hidden.
        if (list.isEmpty()) {
            binding.rvGuardado.gone()
            binding.llEmptyGuardado.show()
        } else {
            binding.rvGuardado.show()
            binding.llEmptyGuardado.gone()
            adapter.submitList(list)
        }
    }

    private fun showErrorView(errorBundle: ErrorBundle) {
        val activity = activity
        // Resolving the message needs a non-null activity. Without one, the error is only logged
        // and the error view stays hidden.
        if (activity != null) {
            binding.evGuardadoErrorView.show()
            binding.evGuardadoErrorView.errorBundle = errorBundle
            binding.evGuardadoErrorView.errorMessage =
                ErrorDialogMapper
                    .toDialogMessage(activity, errorBundle)
                    .message
        } else {
            Logger.error("Activity is null")
        }
    }

    override fun onDialogResult(actionId: Long, retry: Boolean) {
        // The dialog's numeric action id is mapped back to an AppAction. Only a retry choice
        // triggers a reload.
        if (retry) handleAction(AppAction.fromCode(actionId))
        else Logger.debug("There was no retry option for action '$actionId' given to the user.")
    }

    private fun handleAction(action: AppAction) {
        when (action) {
            // GET_GUARDADO is the only action handled here; any other action is just logged.
            AppAction.GET_GUARDADO -> savedViewModel.loadSavedNews()
            else -> Logger.error("Unknown action code")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment keeps the injected adapter across view recreations. Detaching it here stops
        // it from pointing at the destroyed RecyclerView.
        binding.rvGuardado.adapter = null
        _binding = null
    }
}
