/*
 * Checks the SDK's notification rules against a StandInServer. Topic subscriptions saved through
 * NotificationSettings must come back from the server as they were sent, turning notifications off
 * must delete the device's subscription, and a push that arrives while they are off must post
 * nothing. setUp starts the server, ties the SDK to it with tracking allowed, seeds an FCM token
 * through PushBackend and fetches the NotificationSettings instance that the helpers and tests
 * share. subscribed() and update() turn the callback-based calls into blocking ones by recording
 * the result and awaiting it.
 */
package com.dorvolin.melrono.sdk.notifications

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.os.Bundle
import app.callbacks.ListCallback
import app.callbacks.ProgressCallback
import app.melrono.EngagementBackend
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
import standin.StandInServer
import topics.Topic

/** The rules under B13: topic choices kept by the backend, pushes dropped while opted out. */
@RunWith(DorvolinTestRunner::class)
@Config(application = Application::class)
class NotificationRulesTest {

    private lateinit var server: StandInServer
    private lateinit var activity: Activity
    private lateinit var settings: NotificationSettings

    @Before
    fun setUp() {
        server = EngagementBackend.start()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        EngagementBackend.init(activity, server, trackingAllowed = true)
        PushBackend.seedToken(activity)
        settings = NotificationSettings.getInstance(activity)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Returns the topic keys flagged as subscribed, in the order the server lists them, or an
     * empty list when none are.
     */
    private fun subscribed(): List<String> {
        var topics: List<Topic>? = null
        settings.loadTopics(object : ListCallback {
            override fun onSuccess(list: List<Topic>) { topics = list }
            override fun onError(code: Int) {}
        })
        EngagementBackend.await { topics != null }
        return topics!!.filter { it.isSubscribed }.map { it.topic }
    }

    /**
     * Sends the whole list, each topic with its wanted flag, and waits for onSuccess. onProgress
     * and onError record nothing, so only a success ends the wait.
     */
    private fun update(topics: List<Topic>) {
        var saved = false
        settings.updateUserTopics(topics, object : ProgressCallback {
            override fun onProgress(progress: Int) {}
            override fun onSuccess() { saved = true }
            override fun onError(code: Int) {}
        })
        EngagementBackend.await { saved }
    }

    @Test
    fun topicSubscribeAndUnsubscribe() {
        assertEquals(emptyList<String>(), subscribed())
        update(listOf(Topic(2, "Deportes", "deportes", true), Topic(3, "Cultura", "cultura", true)))
        assertEquals(listOf("deportes", "cultura"), subscribed())
        // Sending Deportes with false unsubscribes it while Cultura stays subscribed, so only
        // cultura is left.
        update(listOf(Topic(2, "Deportes", "deportes", false), Topic(3, "Cultura", "cultura", true)))
        assertEquals(listOf("cultura"), subscribed())
    }

    @Test
    fun optingOutDropsTheTokenSubscription() {
        settings.enableNotifications()
        // Requests are recorded as method and path with the status last, which the endsWith check
        // below relies on. Enabling must first produce a GET on the subscription path.
        EngagementBackend.await { server.requests().any { it.startsWith("GET /v1/not/subs/") } }
        settings.disableNotifications()
        EngagementBackend.await { server.requests().any { it.startsWith("DELETE /v1/not/subs/") && it.endsWith(" 200") } }
    }

    @Test
    fun pushIsDroppedWhileOptedOut() {
        settings.disableNotifications()
        val service = Robolectric.buildService(MelronoNotificationService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("title", "t") }))
        assertTrue(shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }
}
