/*
 * All state lives in one process-wide object; analytics stays null until init, so every Firebase
 * call made before init is skipped by the ?. calls, while the ids are still stored.
 */
package app.session

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The analytics session: the ids that every event carries, and the events themselves, sent to
 * Firebase Analytics while the session is enabled.
 */
object SessionManager {

    private var analytics: FirebaseAnalytics? = null
    /**
     * Starts true; when false, logEvent and setUserProperties drop their input, but saveUid still
     * sets the Firebase user id.
     */
    private var enabled = true
    private var sessionId = ""
    private var userId = ""
    private val extraParams = HashMap<String, String>()

    fun init(context: Context) {
        analytics = FirebaseAnalytics.getInstance(context)
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        analytics?.setAnalyticsCollectionEnabled(enabled)
    }

    fun setSessionId(sessionId: String) {
        this.sessionId = sessionId
    }

    fun saveUid(uid: String) {
        userId = uid
        analytics?.setUserId(uid)
    }

    fun getUserId(): String = userId

    fun getAnonymousId(): String = sessionId

    /**
     * Returns the map itself rather than a copy.
     */
    fun getExtraParams(): Map<String, String> = extraParams

    fun logEvent(name: String, bundle: Bundle) {
        if (enabled) analytics?.logEvent(name, bundle)
    }

    fun setUserProperties(properties: Map<String, String>) {
        if (enabled) properties.forEach { (name, value) -> analytics?.setUserProperty(name, value) }
    }
}
