/*
 * Hosts the sign-in and sign-up flow inside the fcv_auth_host_fragment navigation host and drives
 * it from SignInViewModel. Each SealedState on the view model's events maps to a navigation step,
 * a session clear or closing the task, and each verifyEmailState result becomes a short toast. On
 * a fresh launch, an ACTION_VIEW deep link carrying apiKey and ticket query parameters starts
 * email verification through the view model. Back presses are routed by the current destination,
 * and the activity's MainScope is cancelled in onDestroy so coroutines launched on it end with the
 * activity.
 */
package com.talrelio.mobile.android.dorvolin.app.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.navigation.Navigation
import databinding.AuthBinding
import signin.SignInNavigation
import signupnav.SignUpNavigation
import com.ixvaza.veinte_minutos.R
import domain.model.LoginResult
import cleanup.SessionCleaner
import deeplink.withApiKeyAndTicket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import app.wellenor.SealedState
import app.wellenor.SignInViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthActivity : AppCompatActivity(), CoroutineScope by MainScope() {

    companion object {

        /**
         * Builds an explicit intent with no action or data, so a launch through it gives
         * handleDeepLink nothing to act on.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, AuthActivity::class.java)
        }
    }

    /**
     * Koin resolves the view model lazily on first access, and as an Android ViewModel it is kept
     * across configuration changes.
     */
    private val viewModel by viewModel<SignInViewModel>()

    private lateinit var binding: AuthBinding
    private var customTabsIntent: CustomTabsIntent? = null

    private fun showVerifyEmailResult(result: LoginResult<String>) {
        // Only Success and Error show a toast; any other LoginResult is ignored. The toasts use
        // the application context rather than the activity.
        when (result) {
            is LoginResult.Success -> {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.verify_email_success),
                    Toast.LENGTH_SHORT
                ).show()
            }
            is LoginResult.Error -> {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.verify_email_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {}
        }
    }

    private fun handleDeepLink(intent: Intent) {
        val action = intent.action
        val data = intent.data

        // Any other action is ignored, including the null action of an intent from createIntent.
        // apiKey and token are null when the intent has no URI or the parameter is absent.
        // Handling of that case is left to withApiKeyAndTicket, whose lambda passes both values to
        // verifyEmail.
        if (action == Intent.ACTION_VIEW) {
            val apiKey = data?.getQueryParameter("apiKey")
            val token = data?.getQueryParameter("ticket")

            withApiKeyAndTicket(
                apiKey,
                token
            ) { apiKeyNotNull, ticketNotNull ->
                viewModel.verifyEmail(apiKeyNotNull, ticketNotNull)
            }
        }
    }

    private fun observeViewModel(savedInstanceState: Bundle?) {
        viewModel.events.observe(this) { event ->
            when (event) {
                is SealedState.Cancelled -> { // goto signUp
                    Navigation.findNavController(this, R.id.fcv_auth_host_fragment)
                        .navigate(R.id.signUpFragment)
                }
                is SealedState.Success -> {
                    // Success is the only event that navigates with a direction from
                    // SignInNavigation; the other events use a bare destination id.
                    val directions = SignInNavigation.toHome()
                    Navigation.findNavController(this, R.id.fcv_auth_host_fragment).navigate(directions)
                }
                is SealedState.Offline -> { // goto signIn
                    Navigation.findNavController(this, R.id.fcv_auth_host_fragment)
                        .navigate(R.id.signInFragment)
                }
                is SealedState.Timeout -> {
                    // Timeout leads from sign-up or sign-in to the sign-up completion; from any other
                    // destination the event does nothing.
                    val navController = Navigation.findNavController(this, R.id.fcv_auth_host_fragment)
                    when (navController.currentDestination?.id) {
                        R.id.signUpFragment -> {
                            val directions = SignUpNavigation.toSignUpCompletion()
                            navController.navigate(directions)
                        }
                        R.id.signInFragment -> {
                            val directions = SignInNavigation.toSignUpCompletion()
                            navController.navigate(directions)
                        }
                    }
                }
                is SealedState.Retry -> {
                    // Retry follows the same pattern: sign-up and sign-in go to the linking screen, and
                    // other destinations ignore it.
                    val navController = Navigation.findNavController(this, R.id.fcv_auth_host_fragment)
                    when (navController.currentDestination?.id) {
                        R.id.signUpFragment -> {
                            val directions = SignUpNavigation.toSignUpLinking()
                            navController.navigate(directions)
                        }
                        R.id.signInFragment -> {
                            val directions = SignInNavigation.toSignUpLinking()
                            navController.navigate(directions)
                        }
                    }
                }
                is SealedState.Empty -> {
                    // The session is cleared before finishAffinity, which finishes this activity
                    // and every activity below it in the task with the same affinity.
                    SessionCleaner.clear(this)
                    finishAffinity()
                }
                is SealedState.Failure -> {
                    Navigation.findNavController(this, R.id.fcv_auth_host_fragment)
                        .navigate(R.id.selectSignFragment)
                }
                is SealedState.Loading -> {
                    Navigation.findNavController(this, R.id.fcv_auth_host_fragment)
                        .navigate(R.id.forgotPasswordFragment)
                }
            }
        }

        viewModel.verifyEmailState
            .observe(this) {
                showVerifyEmailResult(it)
            }
    }

    private fun initViews(savedInstanceState: Bundle?) {
        // no-op
    }

    private fun initListeners(savedInstanceState: Bundle?) {
        // no-op
    }

    override fun onBackPressed() {
        // If there is no current destination, the else branch runs and the default back behavior
        // applies.
        when (Navigation.findNavController(this, R.id.fcv_auth_host_fragment).currentDestination?.id) {
            R.id.selectSignFragment -> {
                finish()
            }
            R.id.signInFragment,
            R.id.signUpFragment -> {
                // With inclusive set to false, selectSignFragment stays on the stack and becomes
                // current. If it is not on the back stack, popBackStack returns false and nothing
                // changes.
                Navigation.findNavController(this, R.id.fcv_auth_host_fragment)
                    .popBackStack(R.id.selectSignFragment, false)
            }
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AuthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        customTabsIntent = CustomTabsIntent.Builder()
            .build()

        // Runs only on a fresh onCreate, so a recreated activity does not read the launching intent again.
        if (savedInstanceState == null) handleDeepLink(intent)
        initListeners(savedInstanceState)
        initViews(savedInstanceState)
        // Observers are attached only after setContentView, because every event handler looks up
        // the nav controller of fcv_auth_host_fragment. The verifyEmail call from handleDeepLink
        // is therefore made before its observer is registered.
        observeViewModel(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // cancel() comes from the MainScope delegate and ends the scope's job. A cancelled scope
        // cannot launch new coroutines, and a recreated activity gets a new MainScope.
        cancel()
    }
}
