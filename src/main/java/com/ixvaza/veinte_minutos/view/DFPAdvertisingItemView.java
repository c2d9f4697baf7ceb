/*
 * Shows one ad slot inside a content list. setAdvertising pauses any earlier ad view, gets a
 * Google publisher ad view from the helper, sets padding and the separator for the item's
 * position, and then either attaches that view or first requests an Amazon bid. Bids are requested
 * for RIGHT1, RIGHT2, RIGHT3 and TOP. When a bid arrives, a new publisher ad view carrying the bid
 * is added; when the bid fails, the helper's view is added instead. mPosition is stored by
 * setAdvertising and read later by the padding setters and the bid callback.
 * mRemoveBottomSeparator is read only inside setAdvertising, so setRemoveBottomSeparator must be
 * called before it.
 */
package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdUtil;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.adapter.content.item.DFPAdvertisingItem;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.DFPAdvertisingPosition;
import com.ixvaza.veinte_minutos.helper.AdvertisingHelper;

public class DFPAdvertisingItemView extends RelativeLayout implements AppThemable {

    private static final String AD_UUID_RIGHT3 = "YOUR_AMAZON_SLOT_UUID_RIGHT3";

    @BindView(R.id.dfp_layout)
    FrameLayout mDFPLayout;
    @BindView(R.id.bottom_separator)
    SeparatorView mBottomSeparator;

    private static final String TAG = "DFPAdItemView";
    private static final String APP_KEY = "YOUR_AMAZON_APP_KEY";
    private static final String AD_UUID_RIGHT1 = "YOUR_AMAZON_SLOT_UUID_RIGHT1";
    private static final String AD_UUID_RIGHT2 = "YOUR_AMAZON_SLOT_UUID_RIGHT2";
    private static final String AD_UUID_TOP = "YOUR_AMAZON_SLOT_UUID_TOP";
    /**
     * The three right slots request 300x250 and the top slot requests 320x50. The same width and
     * height are reused for the Google AdSize when a bid succeeds.
     */
    private static final int AD_WIDTH_RIGHT = 300;
    private static final int AD_HEIGHT_RIGHT = 250;
    private static final int AD_WIDTH_TOP = 320;
    private static final int AD_HEIGHT_TOP = 50;
    /**
     * View returned by the helper in setAdvertising, and null before the first call. It is paused
     * when replaced and resumed whenever it is attached, including as the fallback after a failed
     * bid.
     */
    private PublisherAdView mAdView;
    private AdvertisingHelper mHelper;
    /**
     * Position of the last item passed to setAdvertising. It is null until then, and a null
     * position takes the non-TOP/BOTTOM branches below.
     */
    private DFPAdvertisingPosition mPosition;
    private boolean mRemoveBottomSeparator;
    /**
     * In addTopBottomPaddings the photo gallery flag wins over the video flag, and both are
     * ignored for TOP and BOTTOM.
     */
    private boolean mBottomPaddingPhotoGallery;
    private boolean mBottomPaddingVideo;

    public DFPAdvertisingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public DFPAdvertisingItemView(Context context, AdvertisingHelper helper) {
        super(context);
        mHelper = helper;
        initialize();
    }

    /**
     * The separator is shown only when removal is off and the position is neither TOP nor BOTTOM.
     * For example, RIGHT1 with the flag false shows it, while BOTTOM always hides it.
     */
    private void changeBottomSeparatorVisibility(DFPAdvertisingPosition dfpAdvertisingPosition) {
        if (!mRemoveBottomSeparator && dfpAdvertisingPosition != DFPAdvertisingPosition.TOP && dfpAdvertisingPosition != DFPAdvertisingPosition.BOTTOM) {
            showBottomSeparator();
        } else {
            hideBottomSeparator();
        }
    }

    private void initialize() {
        View view = inflate(getContext(), R.layout.view_dfp_advertising_item, this);
        ButterKnife.bind(this, view);

        // Starts as true, so the separator is hidden unless setRemoveBottomSeparator(false) runs
        // before setAdvertising.
        mRemoveBottomSeparator = true;

        mBottomPaddingPhotoGallery = false;
        mBottomPaddingVideo = false;
    }

    private void loadAdAmazon(final DFPAdvertisingItem item, final int width, final int height, final String uuid) {
        // Registers the app key with the Amazon SDK before any bid request is built.
        AdRegistration.getInstance(APP_KEY, getContext());

        DTBAdRequest adLoader = new DTBAdRequest();
        DTBAdSize dtbAdSize = new DTBAdSize(width, height, uuid);
        adLoader.setSizes(dtbAdSize);
        // The callback reads mPosition when it runs, not when the request was made, so a later
        // setAdvertising call changes the ad unit that is used.
        adLoader.loadAd(new DTBAdCallback() {
            @Override
            public void onSuccess(@NonNull DTBAdResponse dtbAdResponse) {
                PublisherAdView dfpAdView = new PublisherAdView(getContext());
                dfpAdView.setAdUnitId(item.getDFPAdvertising().getAdUnitId(mPosition));
                dfpAdView.setAdSizes(new AdSize(width, height));
                // DTBAdUtil turns the bid response into a publisher request builder, so the Google
                // request carries the Amazon bid.
                PublisherAdRequest mPublisherAdRequest = DTBAdUtil.INSTANCE.createPublisherAdRequestBuilder(dtbAdResponse).build();
                dfpAdView.loadAd(mPublisherAdRequest);
                mDFPLayout.addView(dfpAdView);
            }

            @Override
            public void onFailure(@NonNull AdError error) {
                // Fall back to Google ads.
                Log.e("AdError", "Oops banner ad load has failed: " + error.getMessage());
                // Same attach-and-resume step as the non-bidding branch of setAdvertising.
                mDFPLayout.removeAllViews();
                mDFPLayout.addView(mAdView);
                mAdView.resume();
            }
        });
    }

    /**
     * Picks the vertical padding for the ad container. TOP and BOTTOM get half_item_padding on
     * both sides. Otherwise, the gallery flag gives 0 on top and photogallery_row_item_margin
     * below, the video flag gives 0 and videosection_row_item_margin, and with neither flag
     * item_padding is used on both sides.
     */
    public void addTopBottomPaddings(DFPAdvertisingPosition dfpAdvertisingPosition){
        int topMargin = 0;
        int bottomMargin = 0 ;
        if(dfpAdvertisingPosition!= null && (dfpAdvertisingPosition == DFPAdvertisingPosition.TOP || dfpAdvertisingPosition == DFPAdvertisingPosition.BOTTOM)){
            topMargin = getResources().getDimensionPixelSize(R.dimen.half_item_padding);
            bottomMargin = topMargin;
        }
        else{
            if (mBottomPaddingPhotoGallery) {
                topMargin = 0;
                bottomMargin = getResources().getDimensionPixelSize(R.dimen.photogallery_row_item_margin);
            }
            else {
                if(mBottomPaddingVideo){
                    topMargin = 0;
                    bottomMargin = getResources().getDimensionPixelSize(R.dimen.videosection_row_item_margin);
                }
                else{
                    topMargin = getResources().getDimensionPixelSize(R.dimen.item_padding);
                    bottomMargin = topMargin;
                }
            }
        }

        mDFPLayout.setPadding(0, topMargin, 0, bottomMargin);
    }

    /**
     * Overloads ViewGroup.addView(View) with a narrower parameter type, so callers whose argument
     * is typed PublisherAdView reach this version. It replaces the container's contents and
     * resumes the ad.
     */
    public void addView(PublisherAdView adView) {
        mDFPLayout.removeAllViews();
        mDFPLayout.addView(adView);
        adView.resume();
    }

    /**
     * Returns the helper's view, not the one built after a successful Amazon bid.
     */
    public PublisherAdView getPublisherAdView() {
        return mAdView;
    }

    public void hideBottomSeparator() {
        mBottomSeparator.setVisibility(View.GONE);
    }

    /**
     * Changes only the inner container. setAdvertising hides the whole view when there is no ad
     * configuration, and nothing in this class makes it visible again.
     */
    public void setAdVisibility(int visibility){
        mDFPLayout.setVisibility(visibility);
    }

    /**
     * Padding is applied again at once, using whatever position is currently stored.
     */
    public void setAddPhotoGalleryBottomPadding(boolean value) {
        mBottomPaddingPhotoGallery = value;
        addTopBottomPaddings(mPosition);
    }

    public void setAddVideoSectionBottomPadding(boolean value) {
        mBottomPaddingVideo = value;
        addTopBottomPaddings(mPosition);
    }

    public void setAdvertising(DFPAdvertisingItem dfpAdvertisingItem) {
        // When the ads_enabled resource is false, the method returns before any view, padding or
        // separator changes.
        boolean show = getResources().getBoolean(R.bool.ads_enabled);
        if (!show) {
            Log.w(TAG, "Advertising disabled");
            return;
        }

        // The previous ad is paused before mAdView is replaced.
        if (mAdView != null) {
            mAdView.pause();
        }

        if (dfpAdvertisingItem.getDFPAdvertising() == null) {
            setVisibility(View.GONE);
            return;
        }

        mAdView = mHelper.getAdView(getContext(), dfpAdvertisingItem, mDFPLayout, this);

        mDFPLayout.removeAllViews();
        // A view that still has a parent cannot be added elsewhere, so it is detached first. The
        // cast assumes that parent is a FrameLayout.
        if (mAdView.getParent() != null) {
            ((FrameLayout) mAdView.getParent()).removeAllViews();
        }

        // The position must be stored before padding, separator and bid choice, because all three
        // read it.
        mPosition = dfpAdvertisingItem.getAdvertisingPosition();
        addTopBottomPaddings(mPosition);
        changeBottomSeparatorVisibility(mPosition);

        // Amazon ad
        if(mPosition == DFPAdvertisingPosition.RIGHT1) {
            loadAdAmazon(dfpAdvertisingItem, AD_WIDTH_RIGHT, AD_HEIGHT_RIGHT, AD_UUID_RIGHT1);
        }
        else if (mPosition == DFPAdvertisingPosition.RIGHT2){
            loadAdAmazon(dfpAdvertisingItem, AD_WIDTH_RIGHT, AD_HEIGHT_RIGHT, AD_UUID_RIGHT2);
        }
        else if (mPosition == DFPAdvertisingPosition.RIGHT3){
            loadAdAmazon(dfpAdvertisingItem, AD_WIDTH_RIGHT, AD_HEIGHT_RIGHT, AD_UUID_RIGHT3);
        }
        else if (mPosition == DFPAdvertisingPosition.TOP){
            loadAdAmazon(dfpAdvertisingItem, AD_WIDTH_TOP, AD_HEIGHT_TOP, AD_UUID_TOP);
        }
        else {
            // Other positions, such as BOTTOM, skip bidding and show the helper's view right away.
            mDFPLayout.addView(mAdView);
            mAdView.resume();
        }
    }

    @Override
    public void setAppTheme(AppTheme appTheme) {
    }

    public void setRemoveBottomSeparator(boolean value) {
        mRemoveBottomSeparator = value;
    }

    public void showBottomSeparator() {
        mBottomSeparator.setVisibility(View.VISIBLE);
    }
}
