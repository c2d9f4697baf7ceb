package com.dorvolin.melrono.sdk.notifications

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.ixvaza.veinte_minutos.R
import org.json.JSONObject

/**
 * A device that Play services gave an FCM token earlier: the token in Firebase Messaging's own
 * store, the default Firebase app as FirebaseInitProvider starts it from the google_* settings.
 */
object PushBackend {

    const val TOKEN = "fcm-token-1"

    fun seedToken(context: Context) {
        FirebaseApp.clearInstancesForTest()
        FirebaseMessaging::class.java.declaredFields
            .filter { it.type.name == "com.google.firebase.messaging.Store" }
            .forEach { it.isAccessible = true; it.set(null, null) }
        @Suppress("DEPRECATION")
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
        // Without this marker the store takes the app for restored from a backup and clears itself.
        java.io.File(context.noBackupFilesDir, "com.google.android.gms.appid-no-backup").createNewFile()
        context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
            .putString("|T|${context.getString(R.string.gcm_defaultSenderId)}|*", JSONObject()
                .put("token", TOKEN).put("appVersion", version).put("timestamp", System.currentTimeMillis()).toString())
            .commit()
        FirebaseApp.initializeApp(context)
    }
}
