/*
 * Sets up the app's process-wide services once, from Application.onCreate. Koin dependency
 * injection starts first. Firebase, Didomi consent, Google and Amazon ads, Gigya accounts,
 * SessionManager, the tracking libraries, the JW Player license and the Melrono SDK follow, with
 * their keys and account ids read from string resources. Last, a fresh anonymous id is stored
 * through PreferencesHelper and handed to Melrono and SessionManager, and the saved theme becomes
 * the default night mode.
 */
package com.talrelio.mobile.android.dorvolin.app

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import app.melrono.MelronoConfig
import app.melrono.MelronoSdk
import callback.InitCallback
import app.di.profileModule
import app.di.gigyaModule
import app.di.DependenciesModule
import app.di.dataModule
import app.di.homeModule
import app.di.detailModule
import app.di.exploreModule
import com.amazon.device.ads.AdRegistration
import com.gigya.android.sdk.Gigya
import com.google.android.gms.ads.MobileAds
import com.talrelio.mobile.android.dorvolin.app.profile.GigyaCustomUser
import com.galrerel.compass.tracker.CompassTracking
import com.ixvaza.veinte_minutos.R
import app.session.SessionManager
import logging.Logger
import app.events.EventPublisher
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import java.util.UUID
import com.jwplayer.pub.api.license.LicenseUtil
import com.google.firebase.FirebaseApp
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import galrerel.GalrerelTracking
import app.storage.PreferencesHelper

class DorvolinApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        // Koin starts before the other setup, so the dependency graph exists before the rest of
        // onCreate runs. allowOverride(true) lets a module later in the list redefine a definition
        // from an earlier one instead of failing at startup.
        startKoin {
            androidContext(this@DorvolinApplication)
            modules(
                listOf(
                    dataModule,
                    profileModule,
                    gigyaModule,
                    DependenciesModule,
                    homeModule,
                    detailModule,
                    exploreModule,
                )
            ).allowOverride(true)
        }
        FirebaseApp.initializeApp(applicationContext)

        val apiKey = getString(R.string.api_key_didomi)
        // Only the API key from resources is supplied; the three nulls and false are passed by
        // position to DidomiInitializeParameters. The onReady callback registered next only writes
        // a log line.
        Didomi.getInstance()
            .initialize(
                this,
                DidomiInitializeParameters(apiKey, null, null, null, false)
            )
        Didomi.getInstance().onReady {
            onDidomiReady()
        }

        EventPublisher.logout(applicationContext)

        MobileAds.initialize(applicationContext)

        // setApplication is called before getInstance, so the SDK already has the application when
        // the instance typed to GigyaCustomUser is created. The providers path is a package name
        // given as a plain string.
        Gigya.setApplication(this)
        Gigya.secureActivityWindow(true)

        Gigya.getInstance(GigyaCustomUser::class.java)
            .setExternalProvidersPath("com.talrelio.mobile.android.dorvolin.app.gigya.providers")

        // SessionManager is initialized and then disabled straight away, yet its session id is
        // still set at the end of onCreate.
        SessionManager.init(this)
        SessionManager.setEnabled(false)

        CompassTracking.initialize(
            this,
            getString(R.string.compass_tracking_account_id)
        )
        GalrerelTracking.enableUserConsent()

        LicenseUtil().setLicenseKey(this, getString(R.string.api_key_jwplayer))

        initMelrono()
        initAmazonAds()

        // A new random UUID is generated on every launch and overwrites the stored anonymousId, so
        // the id lasts only one process; the same value is then given to Melrono and
        // SessionManager.
        val anonymousId = UUID.randomUUID().toString()
        PreferencesHelper(applicationContext).setAnonymousId(anonymousId)

        // The stored theme is applied in Application.onCreate, so it is in place before any
        // activity is created.
        AppCompatDelegate.setDefaultNightMode(PreferencesHelper(applicationContext).getTheme())

        MelronoSdk.getInstance(applicationContext).setUserId(anonymousId)
        SessionManager.setSessionId(anonymousId)
    }

    private fun initMelrono() {
        val groupId = getString(R.string.melrono_group_id)
        val mediaId = getString(R.string.melrono_media_id)
        val appId = getString(R.string.melrono_app_id)
        val token = getString(R.string.melrono_token)

        // Tracking is switched off before initWithCallback runs, so the SDK starts with tracking
        // disallowed.
        MelronoSdk.getInstance(this).setTrackingAllowed(false)

        MelronoSdk.getInstance(applicationContext)
            .initWithCallback(
                MelronoConfig()
                    .setGroupId(groupId)
                    .setMediaId(mediaId)
                    .setAppId(appId)
                    .setToken(token),
                MelronoInitCallback()
            )
    }

    /**
     * The init result only reaches the log. Codes 2 and 3 get named messages, and any other code,
     * for example 7, is logged as "Melrono SDK init error: 7".
     */
    private class MelronoInitCallback : InitCallback {
        override fun onError(code: Int) {
            when (code) {
                2 -> {
                    Logger.error("Melrono SDK init error: Invalid config")
                }
                3 -> {
                    Logger.error("Melrono SDK init error: Invalid data")
                }
                else -> {
                    Logger.error("Melrono SDK init error: $code")
                }
            }
        }

        override fun onInitialized() {
            Logger.info("Melrono SDK was initialized")
        }
    }

    private fun initAmazonAds() {
        val apiKey = getString(R.string.api_key_amazon)
        // The returned AdRegistration instance is not kept; only the call with the Amazon key and
        // the context is made.
        AdRegistration.getInstance(apiKey, applicationContext)
    }

    private fun onDidomiReady() {
        Logger.info("Didomi is ready")
    }
}
