/*
 * Runs the sign-up screen where a user confirms their password to link accounts. A submit goes
 * through the activity-scoped SignInViewModel, and each LoginResult that linkingState emits is
 * routed to a loading state, a success hand-off, an inline error view, an error dialog or a
 * verification dialog. Retries from the error view and from the error dialog both pass through
 * handleAction. The view binding exists only between onCreateView and onDestroyView, and every
 * access in between goes through requireBinding.
 */
package com.talrelio.mobile.android.dorvolin.app.account.sign_up

import app.ads.EventTracker
import extensions.ifNotNull
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.binding.SignUpLinkingBinding
import com.google.android.material.snackbar.Snackbar
import com.talrelio.mobile.android.dorvolin.app.profile.GigyaCustomUser
import com.ixvaza.veinte_minutos.R
import errordialog.ErrorDialogFragment
import app.error.model.AppAction
import app.error.model.AppError
import app.error.model.ErrorBundle
import app.error.model.ErrorDialogListener
import app.error.model.ErrorDialogMapper
import app.error.handler.ErrorHandler
import java.time.Instant
import logging.Logger
import domain.model.LoginResult
import domain.model.VerificationData
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import tracking.events.MelronoTracker
import extensions.ClickableSpanListener
import extensions.hide
import extensions.hideKeyboard
import extensions.makeClickable
import extensions.show
import validation.EditTextHelper
import validation.NotEmptyValidator
import app.wellenor.SignInViewModel

class SignUpLinkingFragment : ErrorDialogFragment(), ErrorDialogListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after its
     * view is destroyed.
     */
    private var binding: SignUpLinkingBinding? = null
    /**
     * Scoped to the activity, so this instance is shared with other fragments created from the
     * same activity.
     */
    private val viewModel: SignInViewModel by activityViewModel()

    /**
     * Retry from the inline error view forwards the bundle's action to the same handleAction used
     * for dialog retries.
     */
    private val errorHandler = object : ErrorHandler {
        override fun handle(errorBundle: ErrorBundle) {
            handleAction(errorBundle.appAction)
        }
    }

    /**
     * A getter, so validation runs again against the current password text on every read.
     */
    private val isPasswordValid:Boolean
        get() = EditTextHelper.validate(
            NotEmptyValidator(
                requireBinding.tietSignUpLinkingPassword,
                R.string.error_empty))

    /**
     * Only SIGN_UP_LINKING is acted on; any other action code is logged and dropped.
     */
    private fun handleAction(action: AppAction) {
        when (action) {
            AppAction.SIGN_UP_LINKING -> submitLinking()
            else -> {
                Logger.error("Unknown action code")
            }
        }
    }

    private fun submitLinking() {
        hideKeyboard()
        requireBinding.run {
            // The button is disabled before validating to block repeat submits. It is re-enabled
            // here when the password is empty, or later on LoginResult.Error, and stays disabled
            // after a success.
            btnSignUpLinkingButton.isEnabled = false
            if (isPasswordValid) {
                viewModel.linkAccounts(
                    tietSignUpLinkingPassword.text.toString()
                )
            } else {

                // If not valid enable button press
                Snackbar.make(clSignUpLinkingMain,
                    getString(R.string.sign_up_empty_fields),
                    Snackbar.LENGTH_SHORT).show()
                btnSignUpLinkingButton.isEnabled = true
            }
        }
    }

    private fun handleError(errorBundle: ErrorBundle) {
        requireBinding.lvSignUpLinkingLoadingView.visibility = View.GONE
        // Connectivity errors (NO_INTERNET, TIMEOUT) are shown in the inline error view with its
        // retry listener. Any other error opens a dialog whose outcome comes back through
        // onDialogResult.
        when (errorBundle.appError) {
            AppError.NO_INTERNET, AppError.TIMEOUT -> showErrorMessage(errorBundle)
            else                                   -> showErrorDialog(errorBundle, this, false)
        }
    }

    private fun showLoading() { show(requireBinding.lvSignUpLinkingLoadingView); hide(requireBinding.evSignUpLinkingErrorView) }

    private fun onUserReady(user: GigyaCustomUser) {
        hide(requireBinding.evSignUpLinkingErrorView)
        hide(requireBinding.lvSignUpLinkingLoadingView)
        Logger.info("Recovering password code is: ${user.uid}")
        // The loading and error views are hidden first, so nothing stays on screen if the view
        // model's hand-off is slow.
        viewModel.leaveAuth()
    }

    private fun setupErrorView() {
        requireBinding.evSignUpLinkingErrorView.errorListener = errorHandler
    }

    private fun showErrorMessage(errorBundle: ErrorBundle) {
        // An activity is needed to build the message text; if the fragment is detached, the error
        // is only logged.
        activity?.let { activity ->
            show(requireBinding.evSignUpLinkingErrorView)
            requireBinding.evSignUpLinkingErrorView.errorMessage = ErrorDialogMapper.toDialogMessage(activity, errorBundle).message
        } ?: Logger.error("Activity is null")
    }

    private fun showUnverifiedDialog(data: VerificationData) {
        context?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle("Aviso")
            builder.setMessage("No ha verificado su cuenta. ¿Desea volver a recibir un correo de verificación?")
            builder.setPositiveButton("REENVIAR VERIFICACIÓN") { dialog, which ->
                dialog.dismiss()
                // Here navigation sits inside the block, so it happens only when the block runs
                // with both values. The cancel button always navigates.
                ifNotNull(data.uid, data.regToken) { uid: String, regToken: String ->
                    viewModel.resendVerificationMail(uid, regToken)
                    viewModel.navigateToSignIn()
                }
            }
            builder.setNegativeButton("CANCELAR") { dialog, which ->
                dialog.dismiss()
                viewModel.navigateToSignIn()
            }
            val dialog = builder.create()
            dialog.show()

        }
    }

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val requireBinding get() = this@SignUpLinkingFragment.binding!!

    private fun handleLoginResult(result: LoginResult<GigyaCustomUser>) { when (result) {
        is LoginResult.Cancelled        -> showLoading()
        is LoginResult.SocialSuccess         -> onUserReady(result.data)
        is LoginResult.Success          -> onUserReady(result.data)
        is LoginResult.Error            -> {
            handleError(result.errorBundle)
            requireBinding.btnSignUpLinkingButton.isEnabled = true
        }
        is LoginResult.SocialLogin     -> viewModel.navigateToSignUpCompletion()
        is LoginResult.PendingVerification -> showUnverifiedDialog(result.verificationData)
        else -> {}
    }
        // Runs after every result, including those the empty else branch ignores.
        requireBinding.tietSignUpLinkingPassword.isEnabled = true
    }

    override fun onDialogResult(actionCode: Long, canRetry: Boolean) {
        if (canRetry) {
            // The Long code is mapped back to an AppAction, so a retryable dialog repeats the
            // original submit.
            handleAction(AppAction.fromCode(actionCode))
        } else Logger.info("There was no retry option for action '$actionCode' given to the user.")
    }

    override fun onDialogCancelled(actionCode: Long) { Logger.info("User cancelled error dialog") }

    override fun onViewSetup(savedInstanceState: Bundle?) {
        super.onViewSetup(savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // handleLoginResult never runs against a null binding.
        viewModel.linkingState.observe(viewLifecycleOwner) { handleLoginResult(it) }
    }

    override fun onViewFinished(savedInstanceState: Bundle?) {

        super.onViewFinished(savedInstanceState)
        setupErrorView()
        requireBinding.run {
            // Add listeners
            btnSignUpLinkingButton.setOnClickListener { submitLinking() }

            tvSignUpLinkingToSignIn.setOnClickListener {
                viewModel.navigateToStart()
            }
        }

        // The link colour needs a context; without one the forgot-password link is not made
        // clickable and only a log entry is written.
        context?.let { context ->
            makeClickable(requireBinding.tvSignUpLinkinGoToForgotPassword, ContextCompat.getColor(context, R.color.colorAccent), object : ClickableSpanListener { override fun onClick(widget: View) { viewModel.navigateToForgotPassword() } })
        } ?: Logger.error("Context is null!")

    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View? {
        binding = SignUpLinkingBinding.inflate(inflater, container, false)
        // Fires on every view creation, including recreation after returning from the back stack.
        EventTracker.trackScreen("pagina_vista", "paginas_libres")
        // Sent as epoch milliseconds in string form, because the tracker's map only holds strings.
        val currentDateandTime: Instant = Instant.now()
        MelronoTracker.getInstance(requireContext()).track(
                "track",
                "view",
                "screen",
                hashMapOf("ct" to "paginas_libres", "ts" to currentDateandTime.toEpochMilli().toString())
            )

        return requireBinding.root
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that anything super.onDestroyView triggers can still reach the
        // binding.
        binding = null
    }
}
