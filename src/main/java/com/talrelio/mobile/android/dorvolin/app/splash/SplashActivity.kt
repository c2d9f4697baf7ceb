/*
 * Chooses where the app goes after launch. With Google Play services, it configures and fetches
 * remote config, checks Play for an app update, and then asks the view model to refresh the
 * profile. Without them, it refreshes the profile right away. The profile result opens either the
 * main screen or registration, and the activity then finishes.
 */
package com.talrelio.mobile.android.dorvolin.app.splash

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.installations.FirebaseInstallations
import com.ixvaza.veinte_minutos.R
import app.config.AppHolder
import logging.Logger
import domain.model.Result
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ads.PushServices
import remoteconfig.buildRemoteConfigSettings
import remoteconfig.remoteConfig
import app.storage.PreferencesHelper
import app.profile.ProfileViewModel

class SplashActivity : AppCompatActivity() {

    /**
     * Lazy, so it is read on first access and cached. In the Play services path that access comes
     * after the fetch has completed.
     */
    private val optionalRegistrationEnabled by lazy {
        AppHolder.remoteConfig.getBoolean("registroOpcional")
    }
    /**
     * First read inside getUpdateType, after the fetch. Because it is cached, onActivityResult
     * sees the same value that chose the update type.
     */
    private val versionCode by lazy {
        AppHolder.remoteConfig.getLong("versionAndroid")
    }

    private val viewModel: ProfileViewModel by viewModel()

    // A remote version newer than 4031301 requires an immediate update
    private fun getUpdateType() = when {
        versionCode > 4031301 -> AppUpdateType.IMMEDIATE
        else -> AppUpdateType.FLEXIBLE
    }

    private fun initRemoteConfig() {
        val appRemoteConfig = AppHolder.remoteConfig
        appRemoteConfig.setConfigSettingsAsync(
            buildRemoteConfigSettings {
                // A zero minimum interval makes every launch fetch fresh values. A slow fetch
                // gives up after 10 seconds.
                setMinimumFetchIntervalInSeconds(0L)
                setFetchTimeoutInSeconds(10L)
            }
        )
        // run executes at once on the returned task, so the fetch starts without waiting for the
        // defaults to be stored. The complete listener fires on success or failure, so the update
        // check runs either way.
        appRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults).run {
            AppHolder.remoteConfig.fetchAndActivate().addOnCompleteListener {
                checkForAppUpdate()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing true forces a token refresh. The token is only logged.
        FirebaseInstallations.getInstance().getToken(true).addOnSuccessListener {
            Logger.i("Installation token received")
        }

        // Registered before either path calls refreshProfile, so the result reaches
        // handleCredentialsState.
        viewModel.getResult().observe(this) { handleCredentialsState(it) }
        if (PushServices.isGmsAvailable(applicationContext)) {
            initRemoteConfig()
        } else {
            viewModel.refreshProfile()
        }
    }

    private fun handleCredentialsState(state: Result<Boolean>) {
        when (state) {
            is Result.Loading -> Logger.d("Waiting for credentials...")
            is Result.Success -> {
                val hasRegistrationCompleted = state.data

                // Registration can be skipped only when an anonymous id is stored and the remote
                // flag is on. For example, with registration incomplete and id "abc", the flag
                // decides between main and registration.
                val isAnonymousIdUpdated = PreferencesHelper(this).getAnonymousId().isNotEmpty()
                val isOptionalRegistrationEnabled = isAnonymousIdUpdated && optionalRegistrationEnabled

                if (hasRegistrationCompleted || isOptionalRegistrationEnabled) {
                    Navigator.instance.openMain(this)
                } else {
                    Navigator.instance.openRegistration(this)
                }
                finish()
            }
            is Result.Error -> {
                // Finishes without navigating anywhere.
                Logger.d("Error found while retrieving credentials for id '${state.errorBundle.appAction.code}'")
                finish()
            }
        }
    }

    /**
     * Each outcome other than a launched update flow (task failure, no update, or a launch
     * exception) falls through to refreshProfile.
     */
    private fun checkForAppUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfo = appUpdateManager.appUpdateInfo
        appUpdateInfo.addOnCompleteListener { appUpdateInfoTask ->
            if (appUpdateInfoTask.isSuccessful) {
                val info = appUpdateInfoTask.result
                val isUpdateAvailable = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                if (isUpdateAvailable) {
                    try {
                        // Request code 100 is what onActivityResult matches.
                        appUpdateManager.startUpdateFlowForResult(info, getUpdateType(), this, 100)
                    } catch (exception: IntentSender.SendIntentException) {
                        exception.printStackTrace()
                        viewModel.refreshProfile()
                    }
                } else {
                    viewModel.refreshProfile()
                }
            } else {
                viewModel.refreshProfile()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            // OK goes to refresh. For a non-flexible update, a cancel re-runs the check and any
            // other failure code stops here. For a flexible update, any result refreshes.
            if (resultCode != RESULT_OK && getUpdateType() != AppUpdateType.FLEXIBLE) {
                if (resultCode == RESULT_CANCELED) {
                    checkForAppUpdate()
                }
            }
            else {
                viewModel.refreshProfile()
            }
        }
    }

    companion object
}
