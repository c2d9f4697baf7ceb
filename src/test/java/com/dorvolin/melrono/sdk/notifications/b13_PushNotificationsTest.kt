/*
 * Runs the opt-in flow in one test. The notifications dialog's positive button turns notifications
 * on, the server then reports the default topic ultimas-noticias as subscribed, and a push for
 * that topic posts one notification on the channel of the same name. The server is started before
 * the test and stopped after it, and EngagementBackend.init and PushBackend.seedToken run before
 * the dialog is opened.
 */
package com.dorvolin.melrono.sdk.notifications

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.NotificationManager
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import app.callbacks.ListCallback
import app.melrono.EngagementBackend
import app.notifications.ui.NotificationsDialog
import com.google.firebase.messaging.RemoteMessage
import host.DorvolinTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import topics.Topic

/** B13: the opt-in dialog enables notifications (default topic), then a push message is shown. */
@RunWith(DorvolinTestRunner::class)
@Config(application = Application::class)
class b13_PushNotificationsTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = EngagementBackend.start()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun b13_optInThenPushIsShown() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        EngagementBackend.init(activity, server, trackingAllowed = true)
        PushBackend.seedToken(activity)

        NotificationsDialog(activity).show()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The main looper is idled so that the work posted by the click has run before the enabled
        // flag is read.
        shadowOf(Looper.getMainLooper()).idle()
        val settings = NotificationSettings.getInstance(activity)
        assertTrue(settings.isNotificationsEnabled())

        var topics: List<Topic>? = null
        // The outer condition reloads the topics on every check, because the default subscription
        // may reach the server some time after enabling. It holds once ultimas-noticias shows as
        // subscribed.
        EngagementBackend.await {
            settings.loadTopics(object : ListCallback {
                override fun onSuccess(list: List<Topic>) { topics = list }
                override fun onError(code: Int) {}
            })
            EngagementBackend.await { topics != null }
            topics!!.any { it.topic == "ultimas-noticias" && it.isSubscribed }
        }

        val service = Robolectric.buildService(MelronoNotificationService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "última hora")
            putString("body", "el pleno aprueba los presupuestos")
            putString("topic", "ultimas-noticias")
        }))
        val manager = shadowOf(activity.getSystemService(NotificationManager::class.java))
        assertEquals(1, manager.allNotifications.size)
        // The message's topic field picks the channel: topic ultimas-noticias gives the channel id
        // ultimas-noticias.
        assertEquals("ultimas-noticias", manager.allNotifications[0].channelId)
    }
}
