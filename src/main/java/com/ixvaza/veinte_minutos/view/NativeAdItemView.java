/*
 * Shows a native ad in a list item, in either the app-install or the content format, and reuses ad
 * views cached by ad unit id in the given AdvertisingHelper. setAdvertising resolves the id for
 * the position, then either moves a cached view into this item or starts an AdLoader. The view's
 * tag holds the ad unit id this item currently wants. Load callbacks compare against that tag and
 * drop results that arrive after the item was rebound. A loaded ad's view is built, added here and
 * cached under its id.
 */
package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.DFPAdvertising;
import com.ixvaza.veinte_minutos.core.DFPAdvertisingPosition;
import com.ixvaza.veinte_minutos.helper.AdvertisingHelper;
import com.ixvaza.veinte_minutos.helper.NativeAdHelper;

public class NativeAdItemView extends StandardItemView {

    private static final String TAG = "NativeAdItemView";

    private AdvertisingHelper mAdHelper;

    public NativeAdItemView(Context context, AdvertisingHelper adHelper) {
        super(context);
        mAdHelper = adHelper;

        initialize();
    }

    @NonNull
    private NativeAppInstallAd.OnAppInstallAdLoadedListener buildAppInstallListener(final String adUnitId) {
        return new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                String currentAdUnitId = (String) getTag();

                // Check if this item has been recycled and set to other id, so the
                // advertisement is not shown in the wrong item.
                if (!adUnitId.equals(currentAdUnitId)) {
                    // ad wasn't loaded on current item
                    return;
                }

                NativeAdHelper.log(appInstallAd);

                NativeAppInstallAdView adView = NativeAdHelper.buildAppInstallView(appInstallAd, getContext(), NativeAdItemView.this);
                addView(adView);

                // Caching under the id lets a later bind to the same id reuse this view without a
                // new request.
                mAdHelper.addNativeAdItemViewToCache(adUnitId, adView);
            }
        };
    }

    @NonNull
    private NativeContentAd.OnContentAdLoadedListener buildContentAdListener(final String adUnitId) {
        return new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd contentAd) {
                String currentAdUnitId = (String) getTag();

                // Check if this item has been recycled and set to other id, so the
                // advertisement is not shown in the wrong item.
                if (!adUnitId.equals(currentAdUnitId)) {
                    // ad wasn't loaded on current item
                    return;
                }

                NativeAdHelper.log(contentAd);

                NativeContentAdView adView = NativeAdHelper.buildNativeContentAdView(contentAd, getContext(), NativeAdItemView.this);

                addView(adView);

                mAdHelper.addNativeAdItemViewToCache(adUnitId, adView);
            }
        };
    }

    private void initialize() {
        View rootView = FrameLayout.inflate(getContext(), R.layout.view_native_ad_item, this);
        ButterKnife.bind(this, rootView);
    }

    private void requestNativeAd(DFPAdvertising advertising, DFPAdvertisingPosition position) {
        final String adUnitId = advertising.getAdUnitId(position);

        String logMessage = "Requesting native ad with adUnitId: "+adUnitId;

        // Find the existing ad view in cache
        FrameLayout existingAdView = mAdHelper.getNativeAdItemViewFromCache(adUnitId);

        // Clears whatever this item showed before, including an ad from an earlier bind.
        removeAllViews();

        if (existingAdView!=null) {
            // Remove the existing ad view from its parent before
            // adding it into a new one.
            ViewParent viewParent = existingAdView.getParent();
            // A view can have only one parent, and addView throws if it already has one. This
            // empties the old parent entirely, not only the ad view.
            if (viewParent != null && viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeAllViews();
            }

            addView(existingAdView);
            // The tag is updated in this branch too, so callbacks still pending for an earlier id
            // see a mismatch and drop their ad.
            setTag(adUnitId);

        } else {
            // The tag is set before loading starts so that the callbacks' comparison sees this id.
            setTag(adUnitId);

            AdLoader.Builder builder = new AdLoader.Builder(getContext(), adUnitId)
                    .forAppInstallAd(buildAppInstallListener(adUnitId))
                    .forContentAd(buildContentAdListener(adUnitId))
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int i) {
                            Log.w(TAG, "Native ad failed to load. errorCode: "+i);
                            super.onAdFailedToLoad(i);
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder().build());

            AdLoader adLoader = builder.build();

            adLoader.loadAd(AdvertisingHelper.getPublisherAdRequest(advertising));
        }
    }

    public void setAdvertising(DFPAdvertising advertising, DFPAdvertisingPosition position) {
        requestNativeAd(advertising, position);
    }

    @Override
    public void setAppTheme(AppTheme theme) {

    }
}
