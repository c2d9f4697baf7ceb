package tracking.events

import android.content.Context
import android.location.LocationManager
import android.os.Build
import app.melrono.MelronoSdk
import java.lang.ref.WeakReference
import java.net.URLEncoder

internal class MelronoTracker private constructor(
	private val context: Context
) {
	private val prefs = context.getSharedPreferences("melrono_tracking", Context.MODE_PRIVATE)

	private val defaultParams = hashMapOf<String, Any>()

	companion object {
		// A weak reference lets an unused tracker be collected, and the next call builds a new
		// one. The second check under the lock keeps concurrent callers on one instance.
		@Volatile
		private var instance: WeakReference<MelronoTracker>? = null

		fun getInstance(context: Context): MelronoTracker {
			return instance?.get() ?: synchronized(this) {
				instance?.get() ?: MelronoTracker(context).also {
					instance = WeakReference(it)
				}
			}
		}
	}

	/**
	 * Add mandatory data to params
	 */
	private fun addDefaultParams(params: HashMap<String, Any?>) {
		val melronoConfig = MelronoSdk.getInstance(context).config

		params["mid"] = melronoConfig.mediaId
		params["gid"] = melronoConfig.groupId
		params["appid"] = melronoConfig.appId
		params["uid"] = melronoConfig.userId
		params["ua"] = "Android SDK ${Build.VERSION.SDK_INT}"
		params["platform"] = "Android"
		params["gps"] = isGpsEnabled()
		params["il"] = melronoConfig.userId.isNotEmpty()
		params["track_su"] = melronoConfig.userAnonymousId
		// Applied last, so these entries override the config values above.
		if (defaultParams.isNotEmpty()) {
			params.putAll(defaultParams)
		}
	}

	/**
	 * Build query from params in this form: key=value&key=value..
	 */
	private fun buildQuery(params: HashMap<String, Any?>): String {
		// Key order follows HashMap iteration.
		val keyValuesList = params.map { "${it.key}=${URLEncoder.encode(it.value.toString(), "UTF-8")}" }
		return keyValuesList.joinToString("&")
	}

	/**
	 * Check gps activation (to report in tracking event)
	 */
	private fun isGpsEnabled(): Boolean {
		val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
		return manager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
	}

	/**
	 * track a given event to Melrono
	 */
	fun track(event: String, action: String, type: String, eventParams: Map<String, Any?>) {
		// When tracking is not allowed, nothing is sent.
		if (!MelronoSdk.getInstance(context).isTrackingAllowed) {
			return
		}
		// Defaults overwrite caller keys of the same name, and e, action and type overwrite both.
		val params = HashMap(eventParams)
		addDefaultParams(params)
		params["e"] = event
		params["action"] = action
		params["type"] = type
		MelronoSdk.getInstance(context).getRequest(
			"pxtracking:?${buildQuery(params)}",
			null
		)
	}
}
