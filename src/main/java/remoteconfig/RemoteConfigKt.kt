/*
 * Exposes the default Firebase Remote Config instance through AppHolder and builds its settings
 * from a lambda.
 */
package remoteconfig

import app.config.AppHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

val AppHolder.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

fun buildRemoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit) : FirebaseRemoteConfigSettings {
    // The lambda runs with a fresh builder as receiver, so {
    // setMinimumFetchIntervalInSeconds(3600) } yields default settings with only that interval
    // changed.
    return FirebaseRemoteConfigSettings.Builder().apply(init).build()
}
