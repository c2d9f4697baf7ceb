/*
 * Shows or hides a detail-screen ad view according to the load result and, after a successful
 * load, runs an optional callback. The view is weakly held; if it has been collected, neither
 * branch touches it and the callback is not run.
 */
package com.ixvaza.veinte_minutos.helper;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.ixvaza.veinte_minutos.view.DFPAdvertisingItemView;

import java.lang.ref.WeakReference;

public class DetailBannerAdListener extends AdListener {

    private static final String TAG = "DetailAdListener";

    private WeakReference<DFPAdvertisingItemView> mContainer;
    private String mPosition;
    private String mAdUnitId;

    private Callback mCallback;

    public DetailBannerAdListener(DFPAdvertisingItemView container, String position, String adUnitId, Callback callback) {

        mContainer = new WeakReference<DFPAdvertisingItemView>(container);

        mPosition = position;

        mAdUnitId = adUnitId;

        mCallback = callback;

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

        DFPAdvertisingItemView container = mContainer.get();

        if(container != null){

            String msg = "Ad failed to load. Position: " + mPosition + " and adUnitId: " + mAdUnitId+" errorCode: "+errorCode;

            // Failure hides the whole item view, not only its inner ad.
            container.setVisibility(View.GONE);

        }

        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLoaded() {

        DFPAdvertisingItemView container = mContainer.get();

        if(container != null){

            String msg = "Ad loaded. Position: " + mPosition + " and adUnitId: " + mAdUnitId;

            // The outer view is made visible as well as the ad, so an item hidden by an earlier
            // failure reappears.
            container.setVisibility(View.VISIBLE);

            container.setAdVisibility(View.VISIBLE);

            // A null callback is allowed and is simply skipped.
            if(mCallback != null){

                mCallback.execute();

            }

        }

        super.onAdLoaded();

    }

    /**
     * Invoked only after a successful load while the view is still reachable.
     */
    public interface Callback {

        public void execute();

    }
}
