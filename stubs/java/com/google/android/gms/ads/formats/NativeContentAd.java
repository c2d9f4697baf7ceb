// Stand-in for the Google Mobile Ads SDK's NativeContentAd (see AdListener).
package com.google.android.gms.ads.formats;

public abstract class NativeContentAd extends NativeAd {

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }

    public abstract NativeAd.Image getLogo();

    public abstract CharSequence getAdvertiser();
}
