/*
 * Builds, caches and drives the lifecycle of banner ad views for list items, and builds the
 * targeted ad request that the detail delegate also uses. getAdView returns a cached view keyed by
 * ad unit id and shows its frame. On a miss it hides the frame and builds a new view whose
 * CollectionBannerAdListener receives the cache map. A separate map stores native ad views under
 * keys the caller chooses. onPause, onResume and onDestroy pass the host lifecycle on to every
 * cached banner, and onDestroy also empties both maps.
 */
package com.ixvaza.veinte_minutos.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.NativeAdView;
import com.ixvaza.veinte_minutos.adapter.content.item.DFPAdvertisingItem;
import com.ixvaza.veinte_minutos.core.DFPAdvertising;
import com.ixvaza.veinte_minutos.core.DFPAdvertisingPosition;
import com.ixvaza.veinte_minutos.view.DFPAdvertisingItemView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AdvertisingHelper {

    private static final String TAG = "AdvertisingHelper";

    /**
     * Keyed by ad unit id. This class only reads and clears the map; it is passed to each
     * CollectionBannerAdListener, the only other holder of it.
     */
    private Map<String, PublisherAdView> mAdCache;

    private Map<String, NativeAdView> mNativeAdCache;

    public AdvertisingHelper() {
        mAdCache = new HashMap<>();
        mNativeAdCache = new HashMap<>();
    }

    private PublisherAdView buildAdView(Context context, DFPAdvertisingItem item,
            FrameLayout baseAdFrame, DFPAdvertisingItemView dfpAdvertisingItemView) {

        // The frame collapses to zero size before the request starts, so an empty slot takes no
        // space while the ad loads.
        hideAdContainer(baseAdFrame, dfpAdvertisingItemView);

        DFPAdvertising dfpAdvertising = item.getDFPAdvertising();
        DFPAdvertisingPosition adPosition = item.getAdvertisingPosition();
        PublisherAdView publisherAdView = new PublisherAdView(context);
        publisherAdView.setAdUnitId(dfpAdvertising.getAdUnitId(adPosition));
        publisherAdView.setAdSizes(adPosition.getSizes());
        // The listener gets the frame, the item view, the new ad view and the shared cache
        // together.
        publisherAdView.setAdListener(new CollectionBannerAdListener(dfpAdvertisingItemView,
                baseAdFrame, publisherAdView, mAdCache));
        PublisherAdRequest adRequest = getPublisherAdRequest(dfpAdvertising);
        publisherAdView.loadAd(adRequest);

        return publisherAdView;
    }

    /**
     * Copies each targeting key with its full value list into custom targeting. For example, a key
     * with values "a" and "b" becomes one custom targeting key with two values. An empty map
     * yields a request with no custom targeting.
     */
    public static PublisherAdRequest getPublisherAdRequest(DFPAdvertising dfpAdvertising) {
        PublisherAdRequest.Builder adRequestBuilder = new PublisherAdRequest.Builder();
        Map<String, List<String>> dfpTargetMap = dfpAdvertising.getTargetMap();
        Iterator<String> dfpTargetKeysIterator = dfpTargetMap.keySet().iterator();

        while (dfpTargetKeysIterator.hasNext()) {
            String key = dfpTargetKeysIterator.next();
            String message = "Adding DFP target key: [" + key + "] value size: [" +
                    dfpTargetMap.get(key).size() + "]";
            adRequestBuilder.addCustomTargeting(key, dfpTargetMap.get(key));
        }

        return adRequestBuilder.build();
    }

    /**
     * Layout params are null when the frame has no parent yet; then only visibility is changed.
     */
    public static void hideAdContainer(FrameLayout baseAdFrame, DFPAdvertisingItemView dfpAdvertisingItemView) {
        ViewGroup.LayoutParams layoutParams = baseAdFrame.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = 0;
            layoutParams.height = 0;
            baseAdFrame.setLayoutParams(layoutParams);
        }
        baseAdFrame.setVisibility(View.GONE);
        dfpAdvertisingItemView.setVisibility(View.GONE);
    }

    /**
     * Undoes hideAdContainer: full width, height that fits the ad, and both views visible again.
     */
    public static void showAdContainer(FrameLayout baseAdFrame, DFPAdvertisingItemView dfpAdvertisingItemView) {
        ViewGroup.LayoutParams layoutParams = baseAdFrame.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            baseAdFrame.setLayoutParams(layoutParams);
        }
        baseAdFrame.setVisibility(View.VISIBLE);
        dfpAdvertisingItemView.setVisibility(View.VISIBLE);
    }

    public void addNativeAdItemViewToCache(String key, NativeAdView nativeAdView) {
        mNativeAdCache.put(key, nativeAdView);
    }

    /**
     * On a cache hit the cached view is returned as is, with no new request. On a miss the new
     * view is returned with its frame hidden and its request already started.
     */
    public PublisherAdView getAdView(Context context, DFPAdvertisingItem dfpAdvertisingItem,
            FrameLayout baseAdFrame, DFPAdvertisingItemView dfpAdvertisingItemView) {
        DFPAdvertising dfpAdvertising = dfpAdvertisingItem.getDFPAdvertising();
        String adUnitId = dfpAdvertising.getAdUnitId(dfpAdvertisingItem.getAdvertisingPosition());
        if (mAdCache.containsKey(adUnitId)) {
            showAdContainer(baseAdFrame, dfpAdvertisingItemView);
            return mAdCache.get(adUnitId);
        } else {
            return buildAdView(context, dfpAdvertisingItem, baseAdFrame, dfpAdvertisingItemView);
        }
    }

    public NativeAdView getNativeAdItemViewFromCache(String key) {
        return mNativeAdCache.get(key);
    }

    /**
     * Destroys every cached banner before clearing. Native views are only removed from their map.
     */
    public void onDestroy() {
        Iterator<String> keys = mAdCache.keySet().iterator();
        while (keys.hasNext()) {
            PublisherAdView publisherAdView = mAdCache.get(keys.next());
            if (publisherAdView != null) {
                publisherAdView.destroy();
            }
        }
        mAdCache.clear();
        mNativeAdCache.clear();
    }

    /**
     * Null values in the cache are skipped, here and in onResume.
     */
    public void onPause() {
        Iterator<String> keys = mAdCache.keySet().iterator();
        while (keys.hasNext()) {
            PublisherAdView publisherAdView = mAdCache.get(keys.next());
            if (publisherAdView != null) {
                publisherAdView.pause();
            }
        }
    }

    public void onResume() {
        Iterator<String> keys = mAdCache.keySet().iterator();
        while (keys.hasNext()) {
            PublisherAdView publisherAdView = mAdCache.get(keys.next());
            if (publisherAdView != null) {
                publisherAdView.resume();
            }
        }
    }
}
