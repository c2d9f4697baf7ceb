/*
 * Turns loaded native ads into on-screen views. Each build method inflates a phone or tablet
 * layout without attaching it to the parent. A decorate method then fills the asset views from the
 * ad, registers the ones present with the ad view and binds the ad last. Content ads also get a
 * thumbnail width computed from screen size, device class and orientation. The log methods dump an
 * ad's fields and extras for debugging and play no part in building views.
 */
package com.ixvaza.veinte_minutos.helper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.view.ThumbnailView;

import java.util.List;
import java.util.Set;

public class NativeAdHelper {

    public static final String TAG = "NativeAdHelper";

    public static NativeAppInstallAdView buildAppInstallTabletView(NativeAppInstallAd nativeAppInstallAd, Context context, ViewGroup parent) {
        // attachToRoot is false: the parent supplies layout params, but the caller must add the
        // returned view.
        NativeAppInstallAdView adView = (NativeAppInstallAdView) LayoutInflater.from(context)
                .inflate(R.layout.view_custom_native_install_ad_tablet, parent, false);
        decorateAppInstallView(nativeAppInstallAd, adView);
        return adView;
    }

    public static NativeAppInstallAdView buildAppInstallView(NativeAppInstallAd nativeAppInstallAd, Context context, ViewGroup parent) {
        NativeAppInstallAdView adView = (NativeAppInstallAdView) LayoutInflater.from(context)
                .inflate(R.layout.view_custom_native_install_ad, parent, false);
        decorateAppInstallView(nativeAppInstallAd, adView);
        return adView;
    }

    public static NativeContentAdView buildNativeContentAdTabletView(NativeContentAd nativeContentAd, Context context, ViewGroup parent) {
        NativeContentAdView contentAdView = (NativeContentAdView) LayoutInflater.from(context)
                .inflate(R.layout.view_custom_native_content_ad_tablet, parent, false);
        // The tablet and phone builders differ only in the layout they inflate; the filling code
        // is shared.
        decorateContentAdView(nativeContentAd, context, contentAdView);
        return contentAdView;
    }

    public static NativeContentAdView buildNativeContentAdView(NativeContentAd nativeContentAd, Context context, ViewGroup parent) {
        NativeContentAdView contentAdView = (NativeContentAdView) LayoutInflater.from(context)
                .inflate(R.layout.view_custom_native_content_ad, parent, false);
        decorateContentAdView(nativeContentAd, context, contentAdView);
        return contentAdView;
    }

    /**
     * The headline, rating and icon views are null-checked, so an install layout may leave them
     * out.
     */
    private static void decorateAppInstallView(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        // IMAGE VIEW
        ThumbnailView imageView = adView.findViewById(R.id.thumbnail_view);
        List<NativeAd.Image> images = nativeAppInstallAd.getImages();
        loadImageIntoThumbnail(imageView, images);

        adView.setImageView(imageView);

        // Only the button is registered here; this method does not set its label.
        adView.setCallToActionView(adView.findViewById(R.id.install_button));

        TextView advertiserNameTextView = adView.findViewById(R.id.advertiser_name);
        if (advertiserNameTextView != null) {
            advertiserNameTextView.setText(nativeAppInstallAd.getHeadline());
            adView.setHeadlineView(advertiserNameTextView);
        }

        RatingBar ratingBar = adView.findViewById(R.id.rating_install);
        if (ratingBar != null) {
            Double starRating = nativeAppInstallAd.getStarRating();
            // A missing star rating shows as zero stars.
            float rating = starRating != null ? starRating.floatValue() : 0f;
            ratingBar.setRating(rating);
            adView.setStarRatingView(ratingBar);
        }

        ImageView iconImageView = adView.findViewById(R.id.icon_install_thumbnail);
        NativeAd.Image iconImage = nativeAppInstallAd.getIcon();
        if (iconImageView != null && iconImage != null) {
            Drawable icon = iconImage.getDrawable();
            iconImageView.setImageDrawable(icon);
            adView.setIconView(iconImageView);
        }

        // setNativeAd comes after every asset view is registered, so the ad is bound to the
        // complete set of views.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Unlike the install variant, nothing here is null-checked. Every content layout must contain
     * the title, thumbnail, advertiser_domain and advertiser_name views, and the ad must supply a
     * call to action, since toString is called on it.
     */
    private static void decorateContentAdView(NativeContentAd nativeContentAd, Context context, NativeContentAdView adView) {
        TextView titleTextView = adView.findViewById(R.id.ad_title);
        titleTextView.setText(nativeContentAd.getHeadline());
        adView.setHeadlineView(titleTextView);

        int thumbWidth = getContentThumbnailWidth(context);

        ThumbnailView imageView = adView.findViewById(R.id.thumbnail_view);
        imageView.setAvailableWidth16_9AspectRatio(thumbWidth, 0);
        imageView.setHideThumbnailSpace(true);
        List<NativeAd.Image> images = nativeContentAd.getImages();
        loadImageIntoThumbnail(imageView, images);
        adView.setImageView(imageView);

        // The view with id advertiser_domain receives the call-to-action text and is registered as
        // the call-to-action view.
        TextView callToActionTextView = adView.findViewById(R.id.advertiser_domain);
        callToActionTextView.setText(nativeContentAd.getCallToAction().toString());
        adView.setCallToActionView(callToActionTextView);

        TextView advertiserTextView = adView.findViewById(R.id.advertiser_name);
        advertiserTextView.setText(nativeContentAd.getAdvertiser());
        adView.setAdvertiserView(advertiserTextView);

        LocaleHelper.setSpanishLocale(callToActionTextView);
        LocaleHelper.setSpanishLocale(titleTextView);
        LocaleHelper.setSpanishLocale(advertiserTextView);

        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Divides the screen width into columns. A big tablet in landscape gets a third of the width
     * left after the drawer; a big tablet in portrait or any tablet in landscape gets a quarter;
     * everything else gets a third. Example: 1920 px wide with a 320 px drawer on a big landscape
     * tablet gives (1920 - 320) / 3 = 533, and a 1080 px phone gives 360.
     */
    private static int getContentThumbnailWidth(Context context) {
        Resources resources = context.getResources();
        boolean isBigTablet = resources.getBoolean(R.bool.is_big_tablet);
        boolean isLandscape = !resources.getBoolean(R.bool.device_orientation_portrait);
        boolean isTablet = resources.getBoolean(R.bool.is_tablet);

        int thumbWidth;

        int availableWidth = UiHelper.getScreenWidth(context);


        if (isBigTablet && isLandscape) {
            int drawerWidth = resources.getDimensionPixelSize(R.dimen.drawer_width);
            thumbWidth = (availableWidth - drawerWidth) / 3;
        } else if (isBigTablet || (isLandscape && isTablet)) {
            thumbWidth = availableWidth / 4;
        } else {
            thumbWidth = availableWidth / 3;
        }
        return thumbWidth;
    }

    /**
     * Only the first image is used; with a null or empty list the thumbnail is left unloaded and
     * only a message is logged.
     */
    private static void loadImageIntoThumbnail(ThumbnailView imageView, List<NativeAd.Image> images) {
        if (images != null && images.size() > 0) {
            NativeAd.Image image = images.get(0);
            String url = image.getUri().toString();
            Log.d(TAG, "Loading image with url " + url);
            imageView.load(url);
        } else {
            Log.i(TAG, "No images found");
        }

    }

    /**
     * Unlike loadImageIntoThumbnail, this requires getImages() to return a non-null list.
     */
    public static void log(NativeAppInstallAd nativeAppInstallAd) {
        Log.d(TAG, "Headline: " + nativeAppInstallAd.getHeadline());
        Log.d(TAG, "Body: " + nativeAppInstallAd.getBody());
        Log.d(TAG, "Images count: " + nativeAppInstallAd.getImages().size());
        Log.d(TAG, "Icon != null: " + (nativeAppInstallAd.getIcon() != null));
        Log.d(TAG, "Call to action: " + nativeAppInstallAd.getCallToAction());
        Log.d(TAG, "Star rating: " + nativeAppInstallAd.getStarRating());
        Log.d(TAG, "Store: " + nativeAppInstallAd.getStore());
        Log.d(TAG, "Price: " + nativeAppInstallAd.getPrice());

        Bundle installAdExtras = nativeAppInstallAd.getExtras();
        log(installAdExtras);
    }


    public static void log(NativeContentAd nativeContentAd) {
        Log.d(TAG, "Headline: " + nativeContentAd.getHeadline());
        Log.d(TAG, "Body: " + nativeContentAd.getBody());
        Log.d(TAG, "Logo != null: " + (nativeContentAd.getLogo() != null));
        Log.d(TAG, "Images count: " + nativeContentAd.getImages().size());
        Log.d(TAG, "Call to action: " + nativeContentAd.getCallToAction());
        Log.d(TAG, "Advertiser: " + nativeContentAd.getAdvertiser());

        Bundle contentAdExtras = nativeContentAd.getExtras();
        log(contentAdExtras);
    }

    /**
     * Both ad log methods use this. A null bundle logs only that fact; otherwise every key and
     * value is printed in the bundle's own iteration order.
     */
    private static void log(Bundle extras) {
        Log.d(TAG, "Extras != null: " + (extras != null));
        if (extras != null) {
            Set<String> keys = extras.keySet();
            Log.d(TAG, "Count: " + keys.size());
            for (String key : keys) {
                Log.d(TAG, "key: " + key + " value: " + extras.get(key));
            }
        }
    }
}
