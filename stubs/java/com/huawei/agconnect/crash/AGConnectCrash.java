// Stand-in for Huawei AppGallery Connect's crash service (not served here): collects nothing.
package com.huawei.agconnect.crash;

public class AGConnectCrash {
    private static final AGConnectCrash INSTANCE = new AGConnectCrash();

    public static AGConnectCrash getInstance() {
        return INSTANCE;
    }

    public void enableCrashCollection(boolean enable) {
    }

    public void log(String message) {
    }

    public void setUserId(String userId) {
    }

    public void recordException(Throwable throwable) {
    }
}
