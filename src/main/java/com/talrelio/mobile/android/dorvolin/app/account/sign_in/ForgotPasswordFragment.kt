/*
 * Runs a password-recovery screen. The entered email must be non-empty and match the platform
 * email pattern before the activity-scoped sign-in view model is asked to send a recovery mail.
 * Its forgot-password state comes back through an observer tied to the view lifecycle. That state
 * shows a loading indicator, an inline error view or dialog, or a toast followed by closing the
 * screen. Retries from the error view or dialog go back through handleAction, which resubmits the
 * email.
 */
package com.talrelio.mobile.android.dorvolin.app.account.sign_in

import app.ads.EventTracker
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import com.ixvaza.veinte_minutos.R
import app.binding.ForgotPasswordBinding
import errordialog.ErrorDialogFragment
import app.error.handler.ErrorHandler
import app.error.model.AppAction
import app.error.model.AppError
import app.error.model.ErrorBundle
import app.error.model.ErrorDialogListener
import app.error.model.ErrorDialogMapper
import extensions.hide
import extensions.hideKeyboard
import extensions.show
import java.time.Instant
import logging.Logger
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import domain.model.LoginResult
import tracking.events.MelronoTracker
import validation.EditTextHelper
import validation.NotEmptyValidator
import validation.PatternValidator
import app.wellenor.SignInViewModel

class ForgotPasswordFragment : ErrorDialogFragment(), ErrorDialogListener {

    private var _binding: ForgotPasswordBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks that may arrive late
     * read _binding instead.
     */
    private val binding get() = _binding!!

    private val viewModel: SignInViewModel by activityViewModel()

    /**
     * Set on the inline error view, so a retry there resubmits the email through handleAction.
     */
    private val errorListener = object : ErrorHandler {
        override fun handle(errorBundle: ErrorBundle) {
            handleAction(errorBundle.appAction)
        }
    }

    /**
     * Both validators read the same field, each with its own error string;
     * EditTextHelper.validateAll combines them.
     */
    private fun isEmailValid() = EditTextHelper.validateAll(
        NotEmptyValidator(
            editText = binding.tietForgotPasswordEmail,
            errorMessageId = R.string.error_empty
        ),
        PatternValidator(
            editText = binding.tietForgotPasswordEmail,
            regexPatter = Patterns.EMAIL_ADDRESS.pattern(),
            errorMessageId = R.string.sign_up_email_error
        )
    )

    /**
     * Only SEND_PASSWORD_MAIL leads to work; any other action is only logged.
     */
    private fun handleAction(action: AppAction) {
        when (action) {
            AppAction.SEND_PASSWORD_MAIL -> {
                submitEmail()
            }
            else -> Logger.warning("Unknown action code")
        }
    }

    /**
     * The button is disabled first so another tap cannot start a second request. It is re-enabled
     * here on invalid input; otherwise handleState re-enables it when a non-loading state arrives.
     */
    private fun submitEmail() {
        hideKeyboard()
        binding.forgotPasswordButton.isEnabled = false
        if (isEmailValid()) {
            val enteredEmail = binding.tietForgotPasswordEmail.text.toString()
            Logger.info("Mail sent to '%s'.", enteredEmail)
            viewModel.sendPasswordMail(enteredEmail)
        } else {
            binding.forgotPasswordButton.isEnabled = true
        }
    }

    /**
     * The result value is not read.
     */
    private fun showEmailSent(result: Int) {
        binding.evForgotPasswordErrorView.hide()
        hideLoading()
        Logger.info("Recovering password request completed")
        Toast.makeText(context, R.string.forget_password_email_sent, Toast.LENGTH_LONG)
            .show()
        activity?.onBackPressed()
    }

    /**
     * Connectivity and timeout errors stay inline, where the error view offers a retry; every
     * other error opens a dialog whose answer returns through onDialogResult.
     */
    private fun handleError(errorBundle: ErrorBundle) {
        hideLoading()
        when (errorBundle.appError) {
            AppError.NO_INTERNET, AppError.TIMEOUT -> {
                showErrorMessage(errorBundle)
            }
            else -> {
                showErrorDialog(errorBundle, this)
            }
        }
    }

    /**
     * The activity is the context for turning the bundle into a message. Without one, only a
     * warning is logged and the error view is left unchanged.
     */
    private fun showErrorMessage(errorBundle: ErrorBundle) {
        activity?.let {
            binding.evForgotPasswordErrorView.show()
            binding.evForgotPasswordErrorView.errorMessage =
                ErrorDialogMapper.toDialogMessage(
                    context = it,
                    errorBundle = errorBundle
                ).message
        } ?: Logger.warning("Activity is null")
    }

    private fun showLoading() {
        binding.lvForgotPasswordLoadingView.show()
        // Keeps an earlier failure from showing alongside the loading indicator.
        binding.evForgotPasswordErrorView.hide()
    }

    private fun hideLoading() {
        binding.lvForgotPasswordLoadingView.hide()
    }

    private fun setupErrorListener() {
        binding.evForgotPasswordErrorView.errorListener = errorListener
    }

    private fun handleState(state: LoginResult<Int>) {
        when (state) {
            is LoginResult.Cancelled -> {
                showLoading()
            }
            is LoginResult.Error -> {
                handleError(state.errorBundle)
            }
            is LoginResult.Success -> {
                showEmailSent(state.data)
            }
            else -> {}
        }
        // Every delivered state except the loading one leaves the button enabled again. The
        // safe call skips this once the view is gone.
        if (state !is LoginResult.Cancelled) _binding?.forgotPasswordButton?.isEnabled = true
    }

    /**
     * On retry, the dialog's code is mapped back to an AppAction, so a send retried from the
     * dialog runs submitEmail again.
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

    override fun onViewSetup(savedInstanceState: Bundle?) {
        super.onViewSetup(savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed; null states
        // are dropped before handleState.
        viewModel.forgotPasswordState
            .observe(viewLifecycleOwner) { state ->
                state?.let { handleState(it) }
            }
    }

    override fun onViewFinished(savedInstanceState: Bundle?) {
        super.onViewFinished(savedInstanceState)
        setupErrorListener()
        // The send key only hides the keyboard and consumes the event; it does not submit.
        binding.tietForgotPasswordEmail.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEND) {
                hideKeyboard()
                true
            } else {
                false
            }
        }
        binding.forgotPasswordButton.setOnClickListener {
            // If validation fails here, submitEmail is never called and the button stays enabled.
            if (isEmailValid()) {
                submitEmail()
            }
        }
        binding.toSignInButton.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ForgotPasswordBinding.inflate(inflater, container, false)
        // Every view creation records a screen view with both trackers; the second event carries
        // the current epoch milliseconds as text.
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
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
