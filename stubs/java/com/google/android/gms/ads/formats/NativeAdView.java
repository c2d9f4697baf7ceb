// Stand-in for the Google Mobile Ads SDK's NativeAdView (see AdListener): the frame of a native ad
// and the views it names.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd ad) {
    }

    public void setHeadlineView(View view) {
    }

    public void setImageView(View view) {
    }

    public void setCallToActionView(View view) {
    }
}
