/*
 * Shows a progress bar while the profile view model loads the user, then opens the subscription
 * fragment, or closes the task through finishAffinity on any other result. State from getUserState
 * flows into renderState. On success, an explicit false cookie flag in the launching intent first
 * shows a warning dialog, and the dialog's dismissal opens the fragment.
 */
package com.talrelio.mobile.android.dorvolin.app.subscribe

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.SubscribeActivityBinding
import app.error.mapping.PerfilViewModel
import app.mvvm.SingleLiveEvent
import app.mvvm.UiEvent
import com.talrelio.mobile.android.dorvolin.app.profile.GigyaCustomUser
import com.talrelio.mobile.android.dorvolin.app.profile.master.SuscribeFragment
import com.ixvaza.veinte_minutos.R
import androidx.appcompat.app.AlertDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import domain.model.Result

class SubscribeActivity : AppCompatActivity() {
    private val binding by lazy { SubscribeActivityBinding.inflate(layoutInflater) }
    private val viewModel: PerfilViewModel by viewModel()
    private val eventRelay = SingleLiveEvent<UiEvent>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel.commonLiveEvent = eventRelay
        val userState = viewModel.getUserState()
        // The observer is registered before fetchUser so the states that fetch posts reach
        // renderState, and it is bound to this activity's lifecycle.
        userState.observe(this) { renderState(it) }
        viewModel.fetchUser()
    }

    private fun renderState(state: Result<GigyaCustomUser?>) {
        if (state is Result.Loading) {
            binding.progressBar.visibility = View.VISIBLE
        } else if (state is Result.Success) {
            binding.progressBar.visibility = View.GONE
            // A missing extra counts as cookies enabled and goes straight to the fragment; only an
            // explicit false shows the dialog first.
            if (intent.hasExtra("ARE_COOKIES_ENABLED")) {
                val areCookiesEnabled = intent.getBooleanExtra("ARE_COOKIES_ENABLED", false)
                if (!areCookiesEnabled) {
                    showCookiesDialog()
                    return
                }
            }
            showSubscribeFragment()
        } else {
            this.finishAffinity()
        }
    }

    private fun showSubscribeFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, SuscribeFragment())
            .commit()
    }

    /**
     * Because the dialog cannot be cancelled by back or outside taps, it closes only through OK,
     * and that dismissal is what opens the subscription fragment.
     */
    private fun showCookiesDialog() {
        AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
            .setTitle(R.string.warning)
            .setMessage(R.string.cookies_consent_disabled_alert_message)
            .setCancelable(false)
            .setOnDismissListener { showSubscribeFragment() }
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    companion object
}
