/*
 * Detects which push backend the device can use, Google Play services or Huawei Mobile Services.
 */
package app.ads

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiMobileServicesUtil

object PushServices {

    fun isGmsAvailable(context: Context): Boolean = GoogleApiAvailability.getInstance()
        .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    /**
     * GMS is checked first, so this reports true only where Play services are unavailable, and the
     * two checks never both return true.
     */
    fun isHmsAvailable(context: Context): Boolean =
        !isGmsAvailable(context) &&
                HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(context) == 0
}
