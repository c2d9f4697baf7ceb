// Stand-in for Amazon Publisher Services' SDK (aps-sdk is not served here): registration does
// nothing, and every bid request fails, so the code falls back to its Google banner.
package com.amazon.device.ads;

import android.content.Context;

public class AdRegistration {
    public static void getInstance(String appKey, Context context) {
    }
}
