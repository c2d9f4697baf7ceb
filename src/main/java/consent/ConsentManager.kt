package consent

import android.content.Context
import app.melrono.MelronoSdk

/**
 * Whether the reader allowed tracking: the flag the engagement SDK keeps (set from the consent
 * notice), so screens that fetch the SDK's recommendations ask the same question the SDK does.
 */
class ConsentManager private constructor(private val context: Context) {

    fun isTrackingAllowed(): Boolean = MelronoSdk.getInstance(context).isTrackingAllowed

    companion object {
        fun getInstance(context: Context): ConsentManager = ConsentManager(context.applicationContext)
    }
}
