/*
 * Reacts to the load result of a collection banner: on failure it hides the item's ad container
 * and the ad view, and on success it shows them and stores the ad view in a shared map keyed by ad
 * unit id. Views and map are held through weak references, so each callback acts only when every
 * object it needs is still reachable, and otherwise does nothing beyond the superclass call.
 */
package com.ixvaza.veinte_minutos.helper;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.ixvaza.veinte_minutos.view.DFPAdvertisingItemView;

import java.lang.ref.WeakReference;
import java.util.Map;

public class CollectionBannerAdListener extends AdListener {

    private static final String TAG = "CollectionAdListener";

    private String mAdUnitId;
    private WeakReference<DFPAdvertisingItemView> mItemView;
    private WeakReference<FrameLayout> mContainer;
    private WeakReference<PublisherAdView> mAdView;
    private WeakReference<Map<String, PublisherAdView>> mCache;


    public CollectionBannerAdListener(DFPAdvertisingItemView view, FrameLayout container, PublisherAdView publisherAdView, Map<String, PublisherAdView> cache) {

        // The ad unit id is read once here so it stays available as the cache key even if the ad
        // view is later collected.
        mAdUnitId = publisherAdView.getAdUnitId();
        mItemView = new WeakReference<DFPAdvertisingItemView>(view);
        mContainer = new WeakReference<FrameLayout>(container);
        mAdView = new WeakReference<PublisherAdView>(publisherAdView);
        mCache = new WeakReference<Map<String, PublisherAdView>>(cache);

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

        String msg =  "Banner with adUnitId "+mAdUnitId+" failed to load with error code: "+errorCode;

        DFPAdvertisingItemView itemView = mItemView.get();

        FrameLayout container = mContainer.get();

        PublisherAdView adView = mAdView.get();

        if(itemView != null && container != null && adView != null){

            AdvertisingHelper.hideAdContainer(container,itemView);

            adView.setVisibility(View.GONE);

        }

        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLoaded() {

        super.onAdLoaded();

        String msg =  "Banner with adUnitId "+mAdUnitId+" loaded";

        DFPAdvertisingItemView itemView = mItemView.get();

        FrameLayout container = mContainer.get();

        PublisherAdView adView = mAdView.get();

        Map<String, PublisherAdView> cache = mCache.get();

        // The map is required as well, so if it has been collected the ad is not shown at all, not
        // just left uncached.
        if(itemView != null && container != null && adView != null && cache!=null){

            AdvertisingHelper.showAdContainer(container,itemView);

            adView.setVisibility(View.VISIBLE);

            // A later load for the same ad unit id replaces the earlier entry.
            cache.put(mAdUnitId,adView);

        }
    }
}
