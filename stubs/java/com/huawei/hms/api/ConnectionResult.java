// Stand-in for Huawei Mobile Services' ConnectionResult codes (see HuaweiMobileServicesUtil).
package com.huawei.hms.api;

public final class ConnectionResult {

    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
