/*
 * Registration screen: the name, email and password form is validated locally and, if it passes,
 * sent with the terms text to the activity-scoped SignInViewModel that SignInFragment shares. The
 * Google and Facebook buttons start social registration on the same view model. Outcomes arrive
 * through registerState, which is separate from the sign-in flow's loginState.
 * handleRegisterResult maps each outcome to a navigation, a toast, an inline error panel or a
 * dialog. Panel and dialog retries both go through handleAction, which resubmits only for
 * AppAction.SIGN_UP.
 */
package com.talrelio.mobile.android.dorvolin.app.account.sign_up

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.ads.EventTracker
import app.binding.SignUpBinding
import app.error.handler.ErrorHandler
import app.error.model.AppAction
import app.error.model.AppError
import app.error.model.ErrorBundle
import app.error.model.ErrorDialogListener
import app.error.model.ErrorDialogMapper
import app.wellenor.SignInViewModel
import com.ixvaza.veinte_minutos.R
import com.talrelio.mobile.android.dorvolin.app.account.sign_in.SignInFragment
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
 * The auth graph's signUpFragment: name, email and password (or a social provider) registered
 * through the shared SignInViewModel, with the terms accepted.
 */
class SignUpFragment : ErrorDialogFragment(), ErrorDialogListener {

    /**
     * Valid only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: SignUpBinding? = null
    private val binding get() = _binding!!

    private val viewModel: SignInViewModel by activityViewModel()

    private val errorHandler = object : ErrorHandler {
        override fun handle(errorBundle: ErrorBundle) {
            handleAction(errorBundle.appAction)
        }
    }

    /**
     * The name and email must be non-empty and the email must match Android's email pattern. The
     * password has only the pattern check, which already rejects an empty field because the
     * pattern needs eight characters.
     */
    private fun isFormValid() = EditTextHelper.validateAll(
        NotEmptyValidator(binding.tietSignUpUsername, R.string.error_empty),
        NotEmptyValidator(binding.tietSignUpEmail, R.string.error_empty),
        PatternValidator(binding.tietSignUpEmail, Patterns.EMAIL_ADDRESS.pattern(), R.string.sign_up_email_error),
        PatternValidator(binding.tietSignUpPassword, PASSWORD_PATTERN, R.string.sign_up_password_error_characters)
    )

    private fun handleAction(action: AppAction) {
        if (action == AppAction.SIGN_UP) submitRegistration()
    }

    /**
     * Called by the button and by retries, so each attempt reads the fields afresh, and the loader
     * appears only when the view model was called.
     */
    private fun submitRegistration() {
        hideKeyboard()
        if (isFormValid()) {
            // The accept_terms string is sent as the terms text, and the source tag is the one
            // SignInFragment uses.
            viewModel.register(
                binding.tietSignUpEmail.text.toString(),
                binding.tietSignUpPassword.text.toString(),
                binding.tietSignUpUsername.text.toString(),
                SignInFragment.REG_SOURCE,
                getString(R.string.accept_terms)
            )
            binding.lvSignUpLoadingView.show()
        }
    }

    private fun handleRegisterResult(result: LoginResult<GigyaCustomUser>) {
        // The loader is hidden for every result before the branch, so no case below needs to hide
        // it.
        binding.lvSignUpLoadingView.hide()
        when (result) {
            is LoginResult.Success, is LoginResult.SocialSuccess -> viewModel.navigateToHome()
            is LoginResult.SocialLogin -> viewModel.navigateToSignUpCompletion()
            is LoginResult.Loading -> viewModel.navigateToLinking()
            is LoginResult.PendingVerification -> {
                // The reader is told a verification was sent and is moved to the sign-in screen
                // rather than home.
                Toast.makeText(context, R.string.sign_up_verification_sent, Toast.LENGTH_LONG).show()
                viewModel.navigateToSignIn()
            }
            is LoginResult.Error -> when (result.errorBundle.appError) {
                // Connection failures use the inline panel, whose retry button returns the bundle
                // to errorHandler; other errors open a dialog answered through onDialogResult.
                AppError.NO_INTERNET, AppError.TIMEOUT -> {
                    binding.evSignUpErrorView.show()
                    binding.evSignUpErrorView.errorBundle = result.errorBundle
                    binding.evSignUpErrorView.errorMessage =
                        ErrorDialogMapper.toDialogMessage(requireContext(), result.errorBundle).message
                }
                else -> showErrorDialog(result.errorBundle, this, false)
            }
            else -> {}
        }
    }

    /**
     * Only retryable dialogs whose action code maps to SIGN_UP resend the form.
     */
    override fun onDialogResult(actionCode: Long, canRetry: Boolean) {
        if (canRetry) handleAction(AppAction.fromCode(actionCode))
    }

    override fun onDialogCancelled(actionCode: Long) {}

    override fun onViewSetup(savedInstanceState: Bundle?) {
        super.onViewSetup(savedInstanceState)
        // Tied to viewLifecycleOwner, so results stop arriving once the view and its binding are
        // gone.
        viewModel.registerState.observe(viewLifecycleOwner) { handleRegisterResult(it) }
    }

    override fun onViewFinished(savedInstanceState: Bundle?) {
        super.onViewFinished(savedInstanceState)
        binding.evSignUpErrorView.errorListener = errorHandler
        binding.btnSignUpButton.setOnClickListener { submitRegistration() }
        // True marks these as registrations; SignInFragment passes false.
        binding.btnSignUpGoogleButton.setOnClickListener { viewModel.googleLogin(true, SignInFragment.REG_SOURCE) }
        binding.btnSignUpFacebookButton.setOnClickListener { viewModel.facebookLogin(true, SignInFragment.REG_SOURCE) }
        binding.tvSignUpGoToSignIn.setOnClickListener { viewModel.navigateToSignIn() }
        binding.tvAnonymousRegister.setOnClickListener { viewModel.leaveAuth() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SignUpBinding.inflate(inflater, container, false)
        EventTracker.trackScreen("pagina_vista", "paginas_libres")
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Worked cases for PASSWORD_PATTERN: abcd1234 passes, abcdefgh fails for lack of a digit,
     * 12345678 fails for lack of a letter and abc123 fails for being six characters long.
     */
    companion object {
        /** At least 8 characters, with a letter and a digit. */
        const val PASSWORD_PATTERN = "^(?=.*[A-Za-z])(?=.*\\d).{8,}$"
    }
}
