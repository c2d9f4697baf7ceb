/*
 * Fetches the Huawei advertising identifier on the IO dispatcher and wraps it, tagged "huawei",
 * with its limit-ad-tracking flag in an AdvertisingIdInfo. Any throwable becomes a null result. A
 * missing Huawei library is only written to the local log. Other failures are also passed to
 * SumoLogger when a latest instance exists.
 */
package app.adservices

import adinfo.AdvertisingIdInfo
import android.content.Context
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.melsadex.sdk.utils.logger.MelsadexLog
import tv.melsadex.sdk.utils.sumologger.SumoLogger

object HuaweiAdServices {

    suspend fun loadAdServicesInfos(context: Context): AdvertisingIdInfo? = withContext(Dispatchers.IO) {
        try {
            val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            AdvertisingIdInfo("huawei", advertisingIdInfo.id, advertisingIdInfo.isLimitAdTrackingEnabled)
        } catch (e: Throwable) {
            if (e is NoClassDefFoundError || e is ClassNotFoundException) {
                MelsadexLog.e("PlayServicesManager", "Huawei Services are not available, did you forget to add it to your dependencies?", e)
            } else {
                MelsadexLog.e("PlayServicesManager", "Exception while getting Huawei AdvertisingId", e)
                SumoLogger.g.latestInstance?.j("PlayServicesManager", "Exception while getting Huawei AdvertisingId", e)
            }
            null
        }
    }
}
