/*
 * Sign-in screen: the email and password form is checked locally and sent to the activity-scoped
 * SignInViewModel, and the Google and Facebook buttons start social login there. Every outcome
 * arrives through the view model's loginState, observed in onViewSetup. handleLoginResult turns
 * each outcome into a loader change, a navigation call on the view model, an inline error panel or
 * an error dialog. Retries from the panel and from the dialog both pass through handleAction,
 * which resubmits only for AppAction.SIGN_IN.
 */
package com.talrelio.mobile.android.dorvolin.app.account.sign_in

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.EventTracker
import app.binding.SignInBinding
import app.error.handler.ErrorHandler
import app.error.model.AppAction
import app.error.model.AppError
import app.error.model.ErrorBundle
import app.error.model.ErrorDialogListener
import app.error.model.ErrorDialogMapper
import app.wellenor.SignInViewModel
import com.ixvaza.veinte_minutos.R
import com.talrelio.mobile.android.dorvolin.app.profile.GigyaCustomUser
import domain.model.LoginResult
import errordialog.ErrorDialogFragment
import extensions.hide
import extensions.hideKeyboard
import extensions.show
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import validation.EditTextHelper
import validation.NotEmptyValidator
import validation.PatternValidator

/**
 * The auth graph's signInFragment: email and password, or a social provider, through the shared
 * SignInViewModel; its results lead home, to the social registration's completion or to linking.
 */
class SignInFragment : ErrorDialogFragment(), ErrorDialogListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that window throws
     * a NullPointerException, such as from a callback that outlives the view.
     */
    private var _binding: SignInBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so SignUpFragment gets the same instance and its state outlives this
     * fragment's view.
     */
    private val viewModel: SignInViewModel by activityViewModel()

    /**
     * Retry target for the inline ErrorView: a tap hands back the stored error bundle, and its
     * action decides whether the form is sent again.
     */
    private val errorHandler = object : ErrorHandler {
        override fun handle(errorBundle: ErrorBundle) {
            handleAction(errorBundle.appAction)
        }
    }

    /**
     * The email must be non-empty and match Android's email pattern; the password is only checked
     * for being non-empty, so any length passes here.
     */
    private fun isFormValid() = EditTextHelper.validateAll(
        NotEmptyValidator(binding.tietSignInUsername, R.string.error_empty),
        PatternValidator(binding.tietSignInUsername, Patterns.EMAIL_ADDRESS.pattern(), R.string.sign_up_email_error),
        NotEmptyValidator(binding.tietSignInPassword, R.string.error_empty)
    )

    private fun handleAction(action: AppAction) {
        if (action == AppAction.SIGN_IN) submitLogin()
    }

    /**
     * Shared by the button and by retries, so a retry re-reads and re-validates the current field
     * text instead of replaying old values.
     */
    private fun submitLogin() {
        hideKeyboard()
        if (isFormValid()) {
            viewModel.login(binding.tietSignInUsername.text.toString(), binding.tietSignInPassword.text.toString())
        }
    }

    private fun handleLoginResult(result: LoginResult<GigyaCustomUser>) {
        when (result) {
            is LoginResult.Cancelled -> {
                binding.lvSignInLoadingView.show()
                binding.evSignInErrorView.hide()
            }
            is LoginResult.Success, is LoginResult.SocialSuccess -> {
                binding.lvSignInLoadingView.hide()
                viewModel.navigateToHome()
            }
            is LoginResult.SocialLogin -> viewModel.navigateToSignUpCompletion()
            is LoginResult.Loading -> viewModel.navigateToLinking()
            is LoginResult.PendingVerification -> {
                binding.lvSignInLoadingView.hide()
                viewModel.reportSignInNoVerification()
            }
            is LoginResult.Error -> {
                binding.lvSignInLoadingView.hide()
                // Connection failures go to the inline panel, which keeps the bundle for its retry
                // button. Any other error opens a dialog with this fragment as listener, so its
                // answer comes back through onDialogResult.
                when (result.errorBundle.appError) {
                    AppError.NO_INTERNET, AppError.TIMEOUT -> {
                        binding.evSignInErrorView.show()
                        binding.evSignInErrorView.errorBundle = result.errorBundle
                        binding.evSignInErrorView.errorMessage =
                            ErrorDialogMapper.toDialogMessage(requireContext(), result.errorBundle).message
                    }
                    else -> showErrorDialog(result.errorBundle, this, false)
                }
            }
            else -> binding.lvSignInLoadingView.hide()
        }
    }

    /**
     * A dialog without retry, or one whose action code maps to something other than SIGN_IN, ends
     * here with no effect.
     */
    override fun onDialogResult(actionCode: Long, canRetry: Boolean) {
        if (canRetry) handleAction(AppAction.fromCode(actionCode))
    }

    override fun onDialogCancelled(actionCode: Long) {}

    override fun onViewSetup(savedInstanceState: Bundle?) {
        super.onViewSetup(savedInstanceState)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so no
        // result reaches a nulled binding.
        viewModel.loginState.observe(viewLifecycleOwner) { handleLoginResult(it) }
    }

    override fun onViewFinished(savedInstanceState: Bundle?) {
        super.onViewFinished(savedInstanceState)
        binding.evSignInErrorView.errorListener = errorHandler
        binding.btnSignInButton.setOnClickListener { submitLogin() }
        // The false flag marks these as sign-in attempts; SignUpFragment passes true for the same
        // calls.
        binding.btnSignInGoogleButton.setOnClickListener { viewModel.googleLogin(false, REG_SOURCE) }
        binding.btnSignInFacebookButton.setOnClickListener { viewModel.facebookLogin(false, REG_SOURCE) }
        binding.tvSignInGoToSignUp.setOnClickListener { viewModel.navigateToSignUp() }
        binding.tvSignInGoToForgotPassword.setOnClickListener { viewModel.navigateToForgotPassword() }
        binding.tvAnonymousLogin.setOnClickListener { viewModel.leaveAuth() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SignInBinding.inflate(inflater, container, false)
        // Logged each time the view is created, so coming back to this fragment from the back
        // stack counts as another view.
        EventTracker.trackScreen("pagina_vista", "paginas_libres")
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Source tag sent with social logins here and with every registration from SignUpFragment.
         */
        const val REG_SOURCE = "android"
    }
}
