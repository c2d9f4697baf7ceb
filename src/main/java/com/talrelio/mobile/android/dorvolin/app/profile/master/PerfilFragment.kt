/*
 * Shows the user profile screen, with one layout for anonymous users and one for logged-in users,
 * and wires its buttons to login, sign-out, navigation and external links. Whether the user is
 * anonymous is read from Gigya once, when the fragment is built, and the view hooks branch on that
 * flag. For logged-in users, profile results come from the activity-scoped PerfilViewModel as
 * Loading, Success or Error and drive the loading view, error view and header. Network errors
 * appear in the inline error view, which retries through handleAction. Other errors open a dialog
 * whose result comes back through onDialogResult.
 */
package com.talrelio.mobile.android.dorvolin.app.profile.master

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.annotation.StringRes
import androidx.navigation.fragment.NavHostFragment
import com.android.billingclient.api.PurchasesUpdatedListener
import com.bumptech.glide.Glide
import com.gigya.android.sdk.Gigya
import com.dorvolin.melrono.sdk.notifications.NotificationSettings
import com.talrelio.mobile.android.dorvolin.app.common.widget.profile.PerfilNavigationView
import com.talrelio.mobile.android.dorvolin.app.noticias.master.MasterState
import com.talrelio.mobile.android.dorvolin.app.profile.GigyaCustomUser
import com.ixvaza.veinte_minutos.R
import app.error.mapping.PerfilViewModel
import app.binding.FollowUsBinding
import app.binding.FragmentProfileBinding
import app.binding.ProfileHeaderBinding
import domain.model.Result
import errordialog.ErrorDialogFragment
import app.error.model.AppAction
import app.error.model.AppError
import app.error.model.ErrorBundle
import app.error.model.ErrorDialogListener
import app.error.model.ErrorDialogMapper
import app.error.handler.ErrorHandler
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import logging.Logger
import login.LoginNavigator
import app.cover.NoticiasNavigationViewModel
import tracking.events.MelronoTracker
import app.ads.EventTracker
import app.ads.ExternalLinkOpener
import app.ads.PushServices
import extensions.ViewUtils
import navigation.PerfilFragmentDirections
import java.time.Instant

class PerfilFragment: ErrorDialogFragment(), ErrorDialogListener {

    private var _binding: FragmentProfileBinding? = null
    /**
     * The getter throws NullPointerException if used before onCreateView or after onDestroyView,
     * so only call it while the view exists.
     */
    private val binding get() = _binding!!

    private var _userDataBinding: ProfileHeaderBinding?= null
    private val userDataBinding get() = _userDataBinding!!

    private var _sectionBinding: FollowUsBinding?= null
    private val sectionBinding get() = _sectionBinding!!

    /* VIEWMODELS */
    private val userViewModel: PerfilViewModel by activityViewModel()

    private val newsViewModel: NoticiasNavigationViewModel by activityViewModel()

    /**
     * Evaluated once at construction, so logging in while this fragment instance is alive does not
     * change which layout branch runs.
     */
    private val anonymous = !Gigya.getInstance<GigyaCustomUser?>(GigyaCustomUser::class.java).isLoggedIn

    /* BILLING LIBRARY */
    @Suppress("RedundantLambdaArrow", "ObjectLiteralToLambda")
    private val billingListener: PurchasesUpdatedListener = PurchasesUpdatedListener { billingResult, _ ->
        if (billingResult.responseCode == 0) {
            // A response code of 0 is the billing library's OK code, so only a successful purchase
            // update closes this screen by going back.
            requireActivity().onBackPressed()
        }
    }

    /* ERROR HANDLING */
    private val errorListener: ErrorHandler = object : ErrorHandler {
        // Retry taps on the inline error view land here and reuse the same action dispatch as the
        // error dialog.
        override fun handle(errorBundle: ErrorBundle) = handleAction(errorBundle.appAction)
    }

    /**
     * Only GET_USER leads to work, a fresh profile fetch. A null action or any other action is
     * just logged.
     */
    private fun handleAction(action: AppAction?) = when (action) {
        AppAction.GET_USER -> {
            userViewModel.fetchProfile()
        }
        else -> {
            Logger.error("Unknown action code")
        }
    }

    /* GENERIC METHODS */
    /**
     * Generic listener for navigation buttons
     */
    private fun setupNavigationItem(view: PerfilNavigationView, @StringRes stringId: Int) {
        view.setOnClickListener {
            // The string resource is resolved when the item is tapped, not when the listener is
            // set.
            ExternalLinkOpener.openUrl(context, getString(stringId))
        }
    }

    /* UI STATES AND METHODS*/
    private fun handleUserState(result: Result<GigyaCustomUser>) = when (result) {
        is Result.Error -> showError(result.errorBundle)
        is Result.Loading -> showLoading()
        is Result.Success -> showUser(result.data)
    }

    private fun showError(errorBundle: ErrorBundle) {
        // The loading view is hidden first so the error state never shows both at once.
        ViewUtils.hide(binding.lvPerfilLoadingView)
        // NO_INTERNET and TIMEOUT go to the inline error view, which has a retry path. Every other
        // error opens a dialog with this fragment as listener, so its answer comes back to
        // onDialogResult.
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
        ViewUtils.show(binding.lvPerfilLoadingView)
        // Hiding the error view makes a retry that reaches Loading clear the previous error.
        ViewUtils.hide(binding.evPerfilErrorView)
    }

    private fun showUser(user: GigyaCustomUser) {
        ViewUtils.hide(binding.evPerfilErrorView)
        ViewUtils.hide(binding.lvPerfilLoadingView)
        userDataBinding.perfilNombre.text = user.profile?.firstName
        userDataBinding.email.text = user.profile?.email
        // Assigning paintFlags replaces any existing flags rather than adding underline to them.
        userDataBinding.email.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        // A null or empty photoURL becomes an empty string, so Glide is still called with the
        // placeholder set.
        val image: Any? = if (user.profile?.photoURL.isNullOrEmpty()) {
            ""
        } else {
            // If we get a correct URL, we directly bind the image.
            // Otherwise we assume the image is base64, so we decode it into bytes
            // and load those instead
            if (URLUtil.isValidUrl(user.profile?.photoURL)) {
                user.profile?.photoURL
            } else {
                try {
                    // For example, a data string such as a raw base64 JPEG is not a valid URL, so
                    // it is decoded into a ByteArray that Glide loads as image bytes.
                    Base64.decode(user.profile?.photoURL, Base64.DEFAULT)
                } catch (e: IllegalArgumentException) {
                    // If the string is not valid base64, the raw text is handed to Glide
                    // unchanged.
                    user.profile?.photoURL
                }
            }
        }

        Glide.with(this).load(image).placeholder(R.drawable.ic_placeholder).into(userDataBinding.profilePhoto)
    }

    /* ERROR TREATMENT */
    /**
     * ErrorDialogListener Handling
     */
    override fun onDialogResult(dialogId: Long, buttonPositive: Boolean) {
        // The dialog id holds the AppAction code, so a positive answer replays the action that
        // failed.
        if (buttonPositive) {
            handleAction(AppAction.fromCode(dialogId))
        } else {
            Logger.info("There was no retry option for action '$dialogId' given to the user.")
        }
    }

    override fun onDialogCancelled(dialogId: Long) {
        Logger.info("User cancelled error dialog")
    }

    private fun setupErrorListener() {
        binding.evPerfilErrorView.errorListener = errorListener
    }

    private fun showErrorMessage(errorBundle: ErrorBundle) {
        val activity = this.activity
        // The Activity is needed as the context for mapping the error bundle to a readable
        // message. Without it the error view is left untouched.
        if (activity != null) {
            ViewUtils.show(binding.evPerfilErrorView)
            // The bundle is stored on the error view so its retry can hand the bundle back to
            // errorListener.
            binding.evPerfilErrorView.errorBundle = errorBundle
            binding.evPerfilErrorView.errorMessage = ErrorDialogMapper.toDialogMessage(activity, errorBundle).message
        } else {
            Logger.error("Activity is null")
        }
    }

    private fun showAnonymousDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.profile_anonymous_dialog_title))
        builder.setMessage(getString(R.string.profile_anonymous_dialog_desc))
        // The login screen opens from the activity, not from this fragment.
        builder.setPositiveButton(getString(R.string.select_sign_inicia_sesion)) { _, _ ->
            LoginNavigator.launchLoginScreen(requireActivity())
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog: DialogInterface, _ -> dialog.dismiss() }
        // Not cancelable, so the user has to choose one of the two buttons.
        builder.setCancelable(false)
        builder.show()
    }

    override fun onViewSetup(savedInstanceState: Bundle?) {
        super.onViewSetup(savedInstanceState)
        if (!anonymous) {
            // Logeado
            userViewModel.accountUpdateState.observe(this.viewLifecycleOwner) { handleUserState(it) }
            // A fetch starts only when no state exists yet. A view recreated in the same activity
            // reuses the last result instead of fetching again.
            if (userViewModel.accountUpdateState.value == null) {
                userViewModel.fetchProfile()
            }
        }
    }

    override fun onViewFinished(savedInstanceState: Bundle?) {
        super.onViewFinished(savedInstanceState)

        if (anonymous) {
            // In the anonymous layout the header and logout are hidden, and the avatar and sign-up
            // button are shown in their place.
            ViewUtils.hide(binding.perfilDatosUsuario.root)
            ViewUtils.show(binding.ivAnonymous)
            ViewUtils.hide(binding.mainProfileLogout)
            ViewUtils.show(binding.mbSprofileSignUp)

            // Completing the profile is shown as disabled, and tapping it offers login through a
            // dialog instead.
            binding.completeProfileView.showDisabledForeground()
            binding.completeProfileView.setOnClickListener {
                showAnonymousDialog()
            }

            binding.mainProfileManageNotifications.setOnClickListener {
                // Anonymous users get the system notification permission prompt instead of an
                // in-app screen.
                NotificationSettings.getInstance(requireContext())
                    .promptNotificationPermission(requireActivity(), true)
            }

            binding.mbSprofileSignUp.setOnClickListener {
                LoginNavigator.launchLoginScreen(requireActivity())
            }
        } else {
            // Logged
            binding.completeProfileView.setOnClickListener {
                // Logged-in actions post commands on the shared NoticiasNavigationViewModel
                // instead of navigating here, so an observer in the activity decides the
                // destination.
                newsViewModel.postNavigationCommand(MasterState.Loaded)
            }
            binding.mainProfileLogout.setOnClickListener {
                userViewModel.signOut()
            }
            binding.mainProfileAppConfiguration.setOnClickListener {
                newsViewModel.postNavigationCommand(MasterState.Idle)
            }
            binding.mainProfileManageNotifications.setOnClickListener {
                newsViewModel.postNavigationCommand(MasterState.Error)
            }
            binding.mainProfileManageSuscriptions.setOnClickListener {
                // Only subscriptions navigate directly, through this fragment's NavController and
                // a generated Directions action.
                NavHostFragment.findNavController(this).navigate(PerfilFragmentDirections.toManageSuscriptionFragment())
            }
        }

        // Runs after both branches, so without Google Play services the notifications row is
        // hidden even though a listener was set.
        if (!PushServices.isGmsAvailable(requireContext())) {
            ViewUtils.hide(binding.mainProfileManageNotifications)
        }

        sectionBinding.facebookLogo.setOnClickListener {
            ExternalLinkOpener.openUrl(context, getString(R.string.facebook_url))
        }

        sectionBinding.twitterLogo.setOnClickListener {
            ExternalLinkOpener.openUrl(context, getString(R.string.twitter_url))
        }

        sectionBinding.instagramLogo.setOnClickListener {
            ExternalLinkOpener.openUrl(context, getString(R.string.instagram_url))
        }

        binding.mainProfileAboutTheApp.setOnClickListener {
            newsViewModel.postNavigationCommand(MasterState.Retry)
        }

        setupNavigationItem(binding.mainProfileAppNewsletters, R.string.newsletters_url)

        // Runs on every view creation, because the error view belongs to the newly inflated
        // binding.
        setupErrorListener()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        // The header and follow-us bindings are included layouts inside the root binding, so they
        // can only be set after inflation.
        _userDataBinding = binding.perfilDatosUsuario
        _sectionBinding = binding.mainProfileFollowUs

        // Screen and impression tracking run on each view creation, so returning from the back
        // stack counts again.
        EventTracker.trackScreen("pagina_vista", "paginas_libres")

        MelronoTracker.getInstance(requireContext()).track(
            "track",
            "view",
            "screen",
            hashMapOf(
                "ct" to "paginas_libres",
                "ts" to Instant.now().toEpochMilli().toString()
            )
        )

        EventTracker.sendImpression("mi-perfil", requireContext())

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The child bindings are cleared together with the root so no reference keeps the
        // destroyed view tree alive.
        _sectionBinding = null
        _userDataBinding = null
        _binding = null
    }
}
