/*
 * Wraps the interstitial ad as three steps that callers run in order. newInterstitial creates the
 * ad with the interstitial ad unit from the advertising config, loadNewInterstitial requests an ad
 * for it, and showInterstitial displays it once loaded. The caller holds the ad object; the load
 * and show steps accept null and then do nothing.
 */
package com.ixvaza.veinte_minutos.helper;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.ixvaza.veinte_minutos.core.DFPAdvertising;
import com.ixvaza.veinte_minutos.core.DFPAdvertisingPosition;

public class InterstitialHelper {

    public static final String TAG = "InterstitialHelper";

    public static void loadNewInterstitial(PublisherInterstitialAd mInterstitial, DFPAdvertising mAdvertising) {
        Log.d(TAG, "Interstitial is null: " + (mInterstitial == null));
        if (mInterstitial != null) {
            mInterstitial.loadAd(AdvertisingHelper.getPublisherAdRequest(mAdvertising));
        }
    }

    public static PublisherInterstitialAd newInterstitial(Context context, DFPAdvertising mAdvertising) {
        PublisherInterstitialAd mInterstitial;
        mInterstitial = new PublisherInterstitialAd(context);
        String adUnitId = mAdvertising.getAdUnitId(DFPAdvertisingPosition.INTERSTITIAL);
        mInterstitial.setAdUnitId(adUnitId);
        Log.d(TAG, "Created interstitial with adUnit " + adUnitId);
        return mInterstitial;
    }

    public static void showInterstitial(PublisherInterstitialAd mInterstitial, AdListener adListener) {
        Log.d(TAG, "Interstitial null: " + (mInterstitial == null));
        if (mInterstitial != null) {
            if (mInterstitial.isLoaded()) {
                // The listener is attached only when the ad is actually shown, so an ad that has
                // not loaded never receives it.
                mInterstitial.setAdListener(adListener);
                mInterstitial.show();
            }
        }
    }
}
