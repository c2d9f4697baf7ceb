package remoteconfig

import app.config.AppHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings as RemoteConfigSettings

val AppHolder.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

/**
 * Applies init to a fresh builder; options it leaves unset keep builder defaults.
 */
fun buildRemoteConfigSettings(init: RemoteConfigSettings.Builder.() -> Unit) : RemoteConfigSettings {
    return RemoteConfigSettings.Builder().apply(init).build()
}
