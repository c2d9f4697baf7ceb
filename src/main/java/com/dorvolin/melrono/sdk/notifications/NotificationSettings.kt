/*
 * Keeps the user's push opt-in in shared preferences and keeps the backend's subscription records
 * in step with it. Enabling or disabling flips two flags, then subscribes or unsubscribes the
 * current FCM token, and also a stored Huawei token when one is present. Topics are fetched from
 * the server with the user's current subscriptions marked, and updateUserTopics posts back the
 * names of the subscribed ones. Every backend call first waits for the FCM token, so results
 * arrive later through the callbacks rather than on return.
 */
package com.dorvolin.melrono.sdk.notifications

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.callbacks.ListCallback
import app.callbacks.ProgressCallback
import com.google.firebase.messaging.FirebaseMessaging
import network.HttpCallback
import notify.TopicParser
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.melrono.MelronoSdk
import topics.Topic
import app.notifications.ui.NotificationsDialog

/**
 * Every getInstance call builds a new object. All state lives in the "melrono_notifications"
 * preferences, so separate instances stay consistent.
 */
class NotificationSettings private constructor(private val context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("melrono_notifications", Context.MODE_PRIVATE)

    companion object Factory {
        fun getInstance(context: Context): NotificationSettings {
            return NotificationSettings(context)
        }
    }

    /**
     * This defaults to false, so incoming messages are dropped until enableNotifications has run.
     */
    fun isNotificationsEnabled(): Boolean =
        prefs.getBoolean("enable_notifications", false)

    /**
     * Setting the dialog flag back to true makes promptNotificationPermission show its dialog
     * again after an opt-out.
     */
    fun disableNotifications() {
        prefs.edit().putBoolean("enable_notifications", false).apply()
        prefs.edit().putBoolean("show_enable_notifications_dialog", true).apply()

        // A null token is turned into an empty string, which is then sent as the last path
        // segment.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            unsubscribeFcmToken(token ?: "")
        }

        val hmsToken = prefs.getString("hms_push_token", "")
        if (hmsToken != null && hmsToken.length > 0) {
            unsubscribeFcmToken(hmsToken, "Huawei")
        }
    }

    fun enableNotifications() {
        prefs.edit().putBoolean("enable_notifications", true).apply()
        prefs.edit().putBoolean("show_enable_notifications_dialog", false).apply()
        // Turning on auto-init lets FCM generate a token, which the token request below depends
        // on.
        FirebaseMessaging.getInstance().isAutoInitEnabled = true

        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            subscribeFcmToken(token ?: "")
        }

        val hmsToken = prefs.getString("hms_push_token", "")
        if (hmsToken != null && hmsToken.length > 0) {
            subscribeFcmToken(hmsToken, "Huawei")
        }

        // Al activar, el tema "ultimas-noticias" queda suscrito por defecto
        loadTopics(object : ListCallback {
            override fun onError(code: Int) {}
            // The list already carries the user's server-side subscriptions, so this only adds
            // "ultimas-noticias" to them. For example, with available [a, ultimas-noticias, c] and
            // the user on [a], the names a and ultimas-noticias are posted.
            override fun onSuccess(list: List<Topic>) {
                for (topic in list) {
                    if (topic.topic == "ultimas-noticias") {
                        topic.isSubscribed = true
                    }
                }
                updateUserTopics(list, null)
            }
        })
    }

    fun loadTopics(notificationTopicsCallback: ListCallback) {
        val config = MelronoSdk.getInstance(context).config
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            MelronoSdk.getInstance(context).getRequest("topics/${config.groupId}/${config.mediaId}/list/${token}", object : HttpCallback {
                override fun onError(code: Int) {
                    notificationTopicsCallback.onError(code)
                }

                override fun onSuccess(response: String?) {
                    // Any parse failure jumps to the catch, which routes it through this
                    // callback's own onError, so the caller sees it exactly like an HTTP failure.
                    val (topics, userTopics) = try {
                        val json = JSONObject(response ?: "")
                        TopicParser.parseTopics(json, "availableTopics") to TopicParser.parseTopics(json, "userTopics")
                    } catch (ex: JSONException) {
                        ex.printStackTrace()
                        // Reported like a failed request: -1 is HttpCallback's "other" code.
                        onError(-1)
                        return
                    }

                    // Available topics are matched to the user's topics by id, and every match is
                    // marked subscribed. For example, available ids [1, 2, 3] with user ids [2]
                    // leave only topic 2 marked.
                    for (topic in topics) {
                        for (userTopic in userTopics) {
                            if (topic.id == userTopic.id) {
                                topic.isSubscribed = true
                            }
                        }
                    }
                    notificationTopicsCallback.onSuccess(topics)
                }
            })
        }
    }

    /**
     * This uses the same path as subscribeFcmToken but sends it through request with true instead
     * of getRequest. Both outcomes are ignored, so a failed unsubscribe goes unnoticed.
     */
    fun unsubscribeFcmToken(fcmToken: String, platform: String = "Android") {
        val config = MelronoSdk.getInstance(context).config
        val userId = config.effectiveUserId
        MelronoSdk.getInstance(context).request("not/subs/${config.groupId}/${config.mediaId}/${userId}/${config.appId}/$fcmToken?platform=$platform", true, object : HttpCallback {
            override fun onError(code: Int) {}
            override fun onSuccess(response: String?) {}
        })
    }

    /**
     * Both outcomes are ignored, so the caller cannot tell whether registration succeeded.
     */
    fun subscribeFcmToken(fcmToken: String, platform: String = "Android") {
        val config = MelronoSdk.getInstance(context).config
        val userId = config.effectiveUserId
        MelronoSdk.getInstance(context).getRequest("not/subs/${config.groupId}/${config.mediaId}/${userId}/${config.appId}/$fcmToken?platform=$platform",object : HttpCallback {
            override fun onError(code: Int) {}
            override fun onSuccess(response: String?) {}
        })
    }

    /**
     * The dialog shows when the flag has never been written, after a disable, or when force is
     * set. The system permission request is issued just before the dialog opens.
     */
    fun promptNotificationPermission(activity: Activity, force: Boolean = false) {
        if (prefs.getBoolean("show_enable_notifications_dialog", true) || force) {
            requestNotificationPermission(activity)
            val dialog = NotificationsDialog(activity)
            dialog.show()
        }
    }

    /**
     * Only the names of topics with isSubscribed set are posted, and unsubscribed entries are left
     * out. The progress callback is optional, and with null both outcomes are silent.
     */
    fun updateUserTopics(activeUserTopics: List<Topic>, progress: ProgressCallback?) {
        val config = MelronoSdk.getInstance(context).config
        val userId = config.effectiveUserId
        val postData = JSONObject()
        val topicsArray = JSONArray()

        for (topic in activeUserTopics) {
            if (topic.isSubscribed) {
                topicsArray.put(topic.topic)
            }
        }
        postData.put("topics", topicsArray)

        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            MelronoSdk.getInstance(context).postRequest("topics/${config.groupId}/${config.mediaId}/$userId/$token", postData, object : HttpCallback {
                override fun onError(code: Int) {
                    progress?.onError(code)
                }

                override fun onSuccess(response: String?) {
                    progress?.onSuccess()
                }
            })
        }
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so the request
     * is made only there and only when it is not yet granted. The request code 1 is passed with
     * it.
     */
    private fun requestNotificationPermission(activity: Activity) {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                1
            )
        }
    }
}
