// Stand-in for Huawei Analytics' instance (see HiAnalytics): records nothing.
package com.huawei.hms.analytics;

import android.os.Bundle;

public class HiAnalyticsInstance {

    public void setUserProfile(String name, String value) {
    }

    public void setPushToken(String token) {
    }

    public void onEvent(String eventId, Bundle params) {
    }
}
