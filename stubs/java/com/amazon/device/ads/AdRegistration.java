// Stand-in for the Amazon Publisher Services ads SDK (not served here): registering does nothing,
// and no bid is ever made.
package com.amazon.device.ads;

import android.content.Context;

public class AdRegistration {

    private static final AdRegistration INSTANCE = new AdRegistration();

    public static AdRegistration getInstance(String appKey, Context context) {
        return INSTANCE;
    }
}
