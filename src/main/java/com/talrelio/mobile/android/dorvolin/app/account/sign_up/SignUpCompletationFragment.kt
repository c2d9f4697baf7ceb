/*
 * Completes a social sign-up by showing the provider being registered, collecting a non-empty
 * username and handing it to the activity-scoped SignInViewModel. A submit, either from the button
 * or from a retry action, goes through submitRegistration into viewModel.completeRegistration. The
 * outcome comes back through completeRegistrationState, which handleState turns into a loading
 * view, leaving the auth flow, or an error. No-connection and timeout errors appear in an inline
 * error view whose listener sends its action back through handleAction. Other errors open a dialog
 * whose positive result reaches onDialogResult. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.talrelio.mobile.android.dorvolin.app.account.sign_up

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talrelio.mobile.android.dorvolin.app.profile.GigyaCustomUser
import com.ixvaza.veinte_minutos.R
import databinding.SignUpCompletationBinding
import app.error.handler.ErrorHandler
import app.error.model.AppAction
import app.error.model.AppError
import app.error.model.ErrorBundle
import app.error.model.ErrorDialogListener
import app.error.model.ErrorDialogMapper
import app.wellenor.SignInViewModel
import app.ads.ExternalLinkOpener
import app.ads.EventTracker
import domain.model.LoginProvider
import domain.model.LoginResult
import errordialog.ErrorDialogFragment
import tracking.events.MelronoTracker
import validation.EditTextHelper
import validation.NotEmptyValidator
import logging.Logger
import extensions.hide
import extensions.hideKeyboard
import extensions.show
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.time.Instant

class SignUpCompletationFragment : ErrorDialogFragment(), ErrorDialogListener
{

  // - Attributes -------------------------------------------------------------------------------------------------------------------------------

  private var binding: SignUpCompletationBinding? = null
  // activityViewModel shares one instance with the host activity, so completeRegistrationState may
  // already hold a value set before this fragment was created.
  private val viewModel by activityViewModel<SignInViewModel>()

  // - Public Methods ---------------------------------------------------------------------------------------------------------------------------

  override fun onDialogResult(id: Long, result: Boolean)
  {
    // A true result is a retry, and the id is turned back into an AppAction, so only the
    // SIGN_UP_COMPLETE_REGISTRATION code resubmits the form.
    if (result) {
      handleAction(AppAction.fromCode(id))
    } else {
      Logger.info("There was no retry option for action '$id' given to the user.")
    }
  }

  override fun onDialogCancelled(id: Long)
  {
    Logger.info("User cancelled error dialog")
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View
  {
    binding = SignUpCompletationBinding.inflate(inflater, container, false)
    // These run on every view creation, so returning to this screen with a recreated view tracks
    // it again; the timestamp is epoch milliseconds sent as a string.
    EventTracker.trackScreen("pagina_vista", "paginas_libres")
    MelronoTracker.getInstance(requireContext()).track("track", "view", "screen", hashMapOf<String, Any>(
      "ct" to "paginas_libres",
      "ts" to Instant.now().toEpochMilli().toString(),
    ))

    return getBinding().root
  }

  override fun onDestroyView()
  {
    super.onDestroyView()
    // Once this is cleared, getBinding throws IllegalStateException, so no binding access may
    // happen after the view is destroyed.
    binding = null
  }

  override fun onViewSetup(savedInstanceState: Bundle?)
  {
    super.onViewSetup(savedInstanceState)
    // The observer is tied to viewLifecycleOwner, so handleState only runs while the binding is
    // set.
    viewModel.completeRegistrationState.observe(viewLifecycleOwner, this::handleState)
  }

  override fun onViewBound(savedInstanceState: Bundle?)
  {
    super.onViewBound(savedInstanceState)
    setupErrorListener()

    // The current value is read once to set the title and icon, and only a SocialLogin state
    // changes them.
    viewModel.completeRegistrationState.value?.let { state ->
      if (state is LoginResult.SocialLogin) {
        showSocialProvider(state.type)
      }
    }

    getBinding().submitButton.setOnClickListener {
      submitRegistration()
    }

    getBinding().secondaryButton.setOnClickListener {
      viewModel.navigateToStart()
    }

    context?.let { context ->
      val legalText = getString(R.string.terms_completation)
      // The span offsets are fixed, so every translation of terms_completation must keep its link
      // words at these character positions; setSpan rejects ranges that fall outside the text.
      val spannableString = SpannableString(legalText)
      // Character ranges of the links inside the terms text
      spannableString.setSpan(
        object : ClickableSpan() {
          override fun onClick(widget: View) = ExternalLinkOpener.openUrl(context, context.getString(R.string.aviso_legal_url))
        },
        75,
        86,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
      )
      spannableString.setSpan(
        object : ClickableSpan() {
          override fun onClick(widget: View) = ExternalLinkOpener.openUrl(context, context.getString(R.string.aviso_legal_url))
        },
        92,
        110,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
      )
      spannableString.setSpan(
        object : ClickableSpan() {
          override fun onClick(widget: View) =
            ExternalLinkOpener.openUrl(context, context.getString(R.string.sign_up_terms_privacy_url))
        },
        116,
        138,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
      )
      spannableString.setSpan(
        object : ClickableSpan() {
          override fun onClick(widget: View) =
            ExternalLinkOpener.openUrl(context, context.getString(R.string.politica_cookies_url))
        },
        279,
        298,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
      )
      getBinding().legalText.text = spannableString
      // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, and the
      // links would do nothing.
      getBinding().legalText.movementMethod = LinkMovementMethod.getInstance()
    } ?: Logger.warn("Context is null!")
  }


  // - Private Methods --------------------------------------------------------------------------------------------------------------------------

  private fun getBinding() = checkNotNull(binding)

  // Any other result, such as SocialLogin, is ignored here because onViewBound already handles it.
  private fun handleState(state: LoginResult<GigyaCustomUser>)
  {
    when (state) {
      is LoginResult.Cancelled -> showLoadingState()
      is LoginResult.SocialSuccess -> onCustomUserLoaded(state.data)
      is LoginResult.Error -> handleRegistrationFailure(state.errorBundle)
      else -> {}
    }
  }

  private fun onCustomUserLoaded(user: GigyaCustomUser)
  {
    getBinding().evSignUpCompletationErrorView.hide()
    getBinding().lvSignUpCompletationLoadingView.hide()
    Logger.info("Recovering password code is: ${user.uid}")
    // On success nothing re-enables the submit button, since the flow leaves this screen.
    viewModel.leaveAuth()
  }

  private fun showLoadingState()
  {
    getBinding().lvSignUpCompletationLoadingView.show()
    getBinding().evSignUpCompletationErrorView.hide()
  }

  private fun showSocialProvider(type: LoginProvider)
  {
    // For any other provider the title and icon keep their layout defaults.
    when (type) {
      LoginProvider.GOOGLE -> {
        getBinding().titleText.text =
          getString(
            R.string.completation_registrando_cuenta,
            getString(R.string.completation_google)
          )
        getBinding().providerIcon.setImageResource(R.drawable.googleg_disabled_color_18)
      }

      LoginProvider.FACEBOOK -> {
        getBinding().titleText.text = getString(
          R.string.completation_registrando_cuenta,
          getString(R.string.completation_facebook)
        )
        getBinding().providerIcon.setImageResource(R.drawable.com_facebook_button_icon)
      }

      else -> {}
    }
  }

  private fun setupErrorListener() {
    // Retries from the inline error view go through handleAction, the same path the dialog result
    // takes.
    getBinding().evSignUpCompletationErrorView.errorListener = errorListener
  }

  private val errorListener = object : ErrorHandler
  {
    override fun handle(error: ErrorBundle)
    {
      handleAction(error.appAction)
    }
  }

  private fun handleRegistrationFailure(errorBundle: ErrorBundle)
  {
    getBinding().lvSignUpCompletationLoadingView.hide()
    // submitRegistration disabled the button, so every failure must re-enable it to allow another
    // try.
    getBinding().submitButton.isEnabled = true

    when (errorBundle.appError) {
      // Connectivity errors are shown inline with the view's own retry, while any other error
      // becomes a dialog that reports back to this fragment.
      AppError.NO_INTERNET, AppError.TIMEOUT -> {
        showErrorMessage(errorBundle)
      }

      else -> {
        showErrorDialog(errorBundle, this, false)
      }
    }
  }

  private fun showErrorMessage(errorBundle: ErrorBundle)
  {
    // The message mapping needs the activity, so when the fragment is detached the error is only
    // logged.
    activity?.let {
      getBinding().evSignUpCompletationErrorView.show()
      getBinding().evSignUpCompletationErrorView.errorMessage = ErrorDialogMapper.toDialogMessage(it, errorBundle).message
    } ?: Logger.warn("Activity is null")
  }

  private fun handleAction(action: AppAction)
  {
    when (action) {
      AppAction.SIGN_UP_COMPLETE_REGISTRATION -> submitRegistration()
      else -> Logger.warn("Unknown action code")
    }
  }

  private fun submitRegistration()
  {
    hideKeyboard()
    // Disabling the button first blocks double submits until a failed validation or a failed
    // registration turns it back on.
    getBinding().submitButton.isEnabled = false

    if (validateUsername()) {
      val alias = getBinding().tietSignUpCompletationUsername.text.toString()
      // The accept_terms string is sent with the alias as the terms-acceptance text.
      viewModel.completeRegistration(alias, getString(R.string.accept_terms))
    } else {
      getBinding().submitButton.isEnabled = true
    }
  }

  // A false result means the username field is empty; the validator attaches the error_empty
  // message to that field.
  private fun validateUsername(): Boolean =
    EditTextHelper.validate(NotEmptyValidator(getBinding().tietSignUpCompletationUsername, R.string.error_empty),)

}
