/*
 * Shows banner ads in up to five slots on a content detail screen: top, bottom, two right-hand
 * slots and a sticky slot. The binding class fills the container fields, and each of them is null
 * when the layout lacks that view. loadAdvertising looks up each slot's container, lazily creates
 * that slot's ad view with the content's ad unit id, starts a targeted request and attaches the
 * view. pauseBanners and resumeBanners pass the host lifecycle on to whichever ad views exist.
 * destroyBanners removes views from their containers only while the containers are still bound, so
 * it must run before the binding is cleared.
 */
package com.ixvaza.veinte_minutos.fragment.delegate;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.DFPAdvertising;
import com.ixvaza.veinte_minutos.core.DFPAdvertisingPosition;
import com.ixvaza.veinte_minutos.helper.AdvertisingHelper;
import com.ixvaza.veinte_minutos.helper.DetailBannerAdListener;
import com.ixvaza.veinte_minutos.view.DFPAdvertisingItemView;

public class ContentDetailAdDelegate {

    private static final String TAG = "DetailAdDelegate";

    /**
     * Every use of these container fields checks for null first, because a layout without the
     * matching id leaves the field null.
     */
    @BindView(R.id.ad_banner_top)
    @Nullable
    DFPAdvertisingItemView mTopBannerContainer;

    @BindView(R.id.ad_banner_bottom)
    @Nullable
    DFPAdvertisingItemView mBottomBannerContainer;

    @BindView(R.id.ad_banner_right1)
    @Nullable
    DFPAdvertisingItemView mRight1BannerContainer;

    @BindView(R.id.ad_banner_right2)
    @Nullable
    DFPAdvertisingItemView mRight2BannerContainer;

    @BindView(R.id.ad_banner_sticky)
    @Nullable
    DFPAdvertisingItemView mStickyBannerContainer;

    /**
     * Each ad view is created on first load of its slot and reset to null by destroyBanners, so
     * the next load builds a fresh one.
     */
    private PublisherAdView mTopBannerView;

    private PublisherAdView mBottomBannerView;

    private PublisherAdView mRight1BannerView;

    private PublisherAdView mRight2BannerView;

    private PublisherAdView mStickyBannerView;

    /**
     * Drops the listener before destroying so no ad callbacks reach a slot being torn down; a null
     * view, meaning the slot was never created, is ignored.
     */
    private void destroyBanner(PublisherAdView bannerView) {
        if (bannerView != null) {
            bannerView.removeAllViews();
            bannerView.setAdListener(null);
            bannerView.destroy();
        }
    }

    /**
     * Besides returning the container, each call applies that position's vertical paddings to it.
     * Any position outside the five cases reuses the top container. Returns null when the layout
     * has no container for the position.
     */
    private DFPAdvertisingItemView getAdContainer(DFPAdvertisingPosition adPosition) {
        switch(adPosition) {
            case TOP:
                if (mTopBannerContainer != null) mTopBannerContainer.addTopBottomPaddings(adPosition);
                return mTopBannerContainer;
            case BOTTOM:
                if (mBottomBannerContainer != null) mBottomBannerContainer.addTopBottomPaddings(adPosition);
                return mBottomBannerContainer;
            case RIGHT1:
                if (mRight1BannerContainer != null) mRight1BannerContainer.addTopBottomPaddings(adPosition);
                return mRight1BannerContainer;
            case RIGHT2:
                if (mRight2BannerContainer != null) mRight2BannerContainer.addTopBottomPaddings(adPosition);
                return mRight2BannerContainer;
            case STICKY:
                if (mStickyBannerContainer != null) mStickyBannerContainer.addTopBottomPaddings(adPosition);
                return mStickyBannerContainer;
            default:
                if (mTopBannerContainer != null) mTopBannerContainer.addTopBottomPaddings(adPosition);
                return mTopBannerContainer;
        }
    }

    /**
     * The ad unit id is read on every call but used only when the slot's view is still null. A
     * changed id for an existing slot therefore takes effect only after destroyBanners. Unknown
     * positions share the top slot's view.
     */
    private PublisherAdView getAdView(Context context, DFPAdvertisingPosition adPosition,
            DFPAdvertising dfpAdvertising) {
        String adUnitId = dfpAdvertising.getAdUnitId(adPosition);
        switch (adPosition) {
            case TOP:
                if (mTopBannerView == null) {
                    mTopBannerView = initializeAdView(context, adUnitId);
                }
                return mTopBannerView;
            case BOTTOM:
                if (mBottomBannerView == null) {
                    mBottomBannerView = initializeAdView(context, adUnitId);
                }
                return mBottomBannerView;
            case RIGHT1:
                if (mRight1BannerView == null) {
                    mRight1BannerView = initializeAdView(context, adUnitId);
                }
                return mRight1BannerView;
            case RIGHT2:
                if (mRight2BannerView == null) {
                    mRight2BannerView = initializeAdView(context, adUnitId);
                }
                return mRight2BannerView;
            case STICKY:
                if (mStickyBannerView == null) {
                    mStickyBannerView = initializeAdView(context, adUnitId);
                }
                return mStickyBannerView;
            default:
                if (mTopBannerView == null) {
                    mTopBannerView = initializeAdView(context, adUnitId);
                }
                return mTopBannerView;
        }
    }

    private PublisherAdView initializeAdView(Context context, String adUnitId) {
        PublisherAdView publisherAdView = new PublisherAdView(context);
        publisherAdView.setAdUnitId(adUnitId);
        return publisherAdView;
    }

    /**
     * Sizes and listener are reset on every load. The listener gets the container, the position
     * key and the ad unit id so the callback can tell which slot answered.
     */
    private void loadAdView(PublisherAdView bannerView, DFPAdvertisingPosition adPosition,
            DFPAdvertising dfpAdvertising, DFPAdvertisingItemView dfpAdvertisingItemView,
            DetailBannerAdListener.Callback callback) {
        String adUnitId = dfpAdvertising.getAdUnitId(adPosition);
        bannerView.setAdSizes(adPosition.getSizes());
        bannerView.setAdListener(new DetailBannerAdListener(dfpAdvertisingItemView, adPosition.getKey(),
                adUnitId, callback));
        bannerView.loadAd(AdvertisingHelper.getPublisherAdRequest(dfpAdvertising));
    }

    private void loadBanner(Context context, DFPAdvertisingPosition adPosition,
            DFPAdvertising dfpAdvertising, DetailBannerAdListener.Callback callback) {
        String message = "loadBanner. Position " + adPosition;

        DFPAdvertisingItemView adContainer = getAdContainer(adPosition);
        // Without a container the slot is skipped entirely and no ad view is created for it.
        if (adContainer == null) {
            return;
        }
        // The view is fetched before the RIGHT2 check, so RIGHT2 still gets an ad view that pause,
        // resume and destroy then handle.
        PublisherAdView bannerView = getAdView(context, adPosition, dfpAdvertising);

        // The RIGHT2 banner is never loaded
        if (adPosition != DFPAdvertisingPosition.RIGHT2) {
            loadAdView(bannerView, adPosition, dfpAdvertising, adContainer, callback);
            // A view that already has a parent cannot be added again, so loading a second time
            // needs destroyBanners in between.
            adContainer.addView(bannerView);
        }
    }

    private void pauseBanner(PublisherAdView bannerView) {
        if (bannerView != null) {
            bannerView.pause();
        }
    }

    private void resumeBanner(PublisherAdView bannerView) {
        if (bannerView != null) {
            bannerView.resume();
        }
    }

    /**
     * For each slot the steps are: destroy the ad, detach it from its container if still bound,
     * then null the field so getAdView creates a new view next time.
     */
    public void destroyBanners() {
        destroyBanner(mTopBannerView);
        if (mTopBannerContainer != null) mTopBannerContainer.removeView(mTopBannerView);
        mTopBannerView = null;
        destroyBanner(mBottomBannerView);
        if (mBottomBannerContainer != null) mBottomBannerContainer.removeView(mBottomBannerView);
        mBottomBannerView = null;
        destroyBanner(mRight1BannerView);
        if (mRight1BannerContainer != null) mRight1BannerContainer.removeView(mRight1BannerView);
        mRight1BannerView = null;
        destroyBanner(mRight2BannerView);
        if (mRight2BannerContainer != null) mRight2BannerContainer.removeView(mRight2BannerView);
        mRight2BannerView = null;
        destroyBanner(mStickyBannerView);
        if (mStickyBannerContainer != null) mStickyBannerContainer.removeView(mStickyBannerView);
        mStickyBannerView = null;
    }

    /**
     * Only hides the containers; the ad views stay attached and keep their loaded state.
     */
    public void hideAdContainers() {
        if (mTopBannerContainer != null) mTopBannerContainer.setVisibility(View.GONE);
        if (mBottomBannerContainer != null) mBottomBannerContainer.setVisibility(View.GONE);
        if (mRight1BannerContainer != null) mRight1BannerContainer.setVisibility(View.GONE);
        if (mRight2BannerContainer != null) mRight2BannerContainer.setVisibility(View.GONE);
        if (mStickyBannerContainer != null) mStickyBannerContainer.setVisibility(View.GONE);
    }

    /**
     * All five slots share the same DFPAdvertising, so they use one set of targeting and differ
     * only in ad unit id and sizes per position.
     */
    public void loadAdvertising(Context context, Content content,
            DetailBannerAdListener.Callback callback) {
        DFPAdvertising dfpAdvertising = content.getDFPAdvertising();
        loadBanner(context, DFPAdvertisingPosition.TOP, dfpAdvertising, callback);
        loadBanner(context, DFPAdvertisingPosition.BOTTOM, dfpAdvertising, callback);
        loadBanner(context, DFPAdvertisingPosition.RIGHT1, dfpAdvertising, callback);
        loadBanner(context, DFPAdvertisingPosition.RIGHT2, dfpAdvertising, callback);
        loadBanner(context, DFPAdvertisingPosition.STICKY, dfpAdvertising, callback);
    }

    /**
     * Null-safe per slot, so this can run before loadAdvertising or after destroyBanners.
     */
    public void pauseBanners() {
        pauseBanner(mTopBannerView);
        pauseBanner(mBottomBannerView);
        pauseBanner(mRight1BannerView);
        pauseBanner(mRight2BannerView);
        pauseBanner(mStickyBannerView);
    }

    public void resumeBanners() {
        resumeBanner(mTopBannerView);
        resumeBanner(mBottomBannerView);
        resumeBanner(mRight1BannerView);
        resumeBanner(mRight2BannerView);
        resumeBanner(mStickyBannerView);
    }
}
