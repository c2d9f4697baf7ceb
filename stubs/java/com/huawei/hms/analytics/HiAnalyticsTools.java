// Stand-in for Huawei Analytics' log switch (see HiAnalytics).
package com.huawei.hms.analytics;

public final class HiAnalyticsTools {

    public static void enableLog() {
    }
}
