// Stand-in for Huawei Analytics' instance (see HiAnalytics): records nothing.
package com.huawei.hms.analytics;

public class HiAnalyticsInstance {

    public void setUserProfile(String name, String value) {
    }

    public void setPushToken(String token) {
    }
}
