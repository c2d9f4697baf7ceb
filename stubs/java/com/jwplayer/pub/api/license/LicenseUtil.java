// Stand-in for the JW Player SDK's licence setup (not served here): it keeps the key it is given.
package com.jwplayer.pub.api.license;

import android.content.Context;

public class LicenseUtil {

    private static String sLicenseKey;

    public void setLicenseKey(Context context, String licenseKey) {
        sLicenseKey = licenseKey;
    }
}
