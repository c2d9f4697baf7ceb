// Stand-in for the Google Mobile Ads SDK's NativeAppInstallAdView (see AdListener).
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeAppInstallAdView extends NativeAdView {

    public NativeAppInstallAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarRatingView(View view) {
    }

    public void setIconView(View view) {
    }
}
