/*
 * Ad slots, each holding the key appended to the ad unit base and the AdSize values that slot
 * accepts.
 */
package com.ixvaza.veinte_minutos.core;

import com.google.android.gms.ads.AdSize;

public enum DFPAdvertisingPosition {
    INTERSTITIAL("x02", new AdSize(320, 480), new AdSize(480, 320)),
    TOP("top", AdSize.BANNER, new AdSize(320, 100)),
    BOTTOM("bottom", AdSize.BANNER, new AdSize(320, 100)),
    RIGHT1("right1", new AdSize(300, 600), new AdSize(300, 250)),
    RIGHT2("right2", new AdSize(300, 600), new AdSize(300, 250)),
    RIGHT3("right3", new AdSize(300, 600), new AdSize(300, 250)),
    /**
     * A lone null in the varargs position is passed as the array itself, so getSizes returns null
     * for NATIVE rather than an empty array.
     */
    NATIVE("native", null),
    STICKY("sticky", AdSize.BANNER, new AdSize(320, 100));

    private AdSize[] mSizes;
    private String mKey;

    DFPAdvertisingPosition(String key, AdSize... sizes) {
        mSizes = sizes;
        mKey = key;
    }

    public String getKey() {
        return mKey;
    }

    public AdSize[] getSizes() {
        return mSizes;
    }
}
