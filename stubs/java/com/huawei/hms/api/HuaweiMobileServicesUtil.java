// Stand-in for Huawei Mobile Services' availability check (HMS is not served here): this machine
// has no HMS, so it always answers SERVICE_MISSING.
package com.huawei.hms.api;

import android.content.Context;

public final class HuaweiMobileServicesUtil {

    public static int isHuaweiMobileServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }
}
