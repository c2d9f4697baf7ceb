// Stand-in for the Google Mobile Ads SDK's NativeAd (see AdListener): the base of the native ads
// and their images.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

public abstract class NativeAd {

    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();
    }

    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public abstract List<Image> getImages();

    public abstract CharSequence getCallToAction();

    public abstract Bundle getExtras();
}
