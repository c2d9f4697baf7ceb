/*
 * Shows incoming FCM data messages as notifications and hands new push tokens to the backend. Each
 * message is dropped unless the stored notification switch in NotificationSettings is on.
 * Otherwise its string fields are read from the data payload, a channel is created for the topic,
 * and the image is downloaded. NotificationHelper then posts the notification, and tapping it
 * opens the app's launch activity with the content fields as extras. A new token is forwarded to
 * NotificationSettings for registration.
 */
package com.dorvolin.melrono.sdk.notifications

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import notify.ImageLoader
import notify.NotificationHelper
import app.melrono.MelronoSdk

/**
 * Servicio FCM del SDK: muestra las notificaciones recibidas y registra los tokens nuevos.
 */
class MelronoNotificationService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        if (!NotificationSettings.getInstance(this).isNotificationsEnabled()) return
        val data = remoteMessage.data
        val title = (data["title"] as? String) ?: ""
        // The text is read from "body", then "message", and is empty when neither key holds a
        // string.
        val body = (data["body"] as? String) ?: (data["message"] as? String) ?: ""
        val imageUrl = data["imageUrl"] as? String
        val contentType = data["contentType"] as? String
        val contentId = data["contentId"] as? String
        val templateType = data["templateType"] as? String
        val url = data["url"] as? String
        val topic = data["topic"] as? String

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from Android O onward, so the channel for this
            // topic is created before posting to it.
            NotificationHelper.createChannel(this, topic)
        }

        // The payload's "url" field is passed to the activity under the key "contentUrl", while
        // the other three keep their payload names.
        val extras = Bundle().apply {
            putString("contentType", contentType)
            putString("contentId", contentId)
            putString("templateType", templateType)
            putString("contentUrl", url)
        }

        // The image is downloaded inline before the notification is posted, so display waits for
        // the download to finish.
        val largeBitmap = ImageLoader.download(imageUrl.toString())
        val launchIntent = buildLaunchIntent(extras)
        with(NotificationHelper) {
            showNotification(title, body, topic, largeBitmap, launchIntent)
        }
    }

    private fun buildLaunchIntent(extras: Bundle): PendingIntent {
        val intent: Intent? = with(NotificationHelper) { getLaunchIntent() }
        intent?.putExtras(extras)
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity at the top
        // of its task instead of stacking a new one.
        intent?.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Acción única para que cada notificación tenga su propio PendingIntent
        intent?.action = System.currentTimeMillis().toString()
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later, and
        // FLAG_UPDATE_CURRENT refreshes the extras if a matching intent already exists.
        return PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Tokens reach the backend here only after the SDK config holds a user id.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val melronoSdkInstance = MelronoSdk.getInstance(this)
        val userId = melronoSdkInstance.config.userId
        if (userId == "") return
        NotificationSettings.getInstance(this).subscribeFcmToken(token)
        android.util.Log.d("Melrono SDK", "FCM Token: $token")
    }
}
