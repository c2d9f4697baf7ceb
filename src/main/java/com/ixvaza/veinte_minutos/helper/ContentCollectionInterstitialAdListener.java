/*
 * When an interstitial ad is closed, opens the detail screen for the stored content and asks the
 * fragment to load the next interstitial for the stored collection. Only the fragment is weakly
 * held; if it has been collected, neither step runs.
 */
package com.ixvaza.veinte_minutos.helper;

import com.google.android.gms.ads.AdListener;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.ContentCollection;
import com.ixvaza.veinte_minutos.fragment.ContentCollectionFragment;

import java.lang.ref.WeakReference;

public class ContentCollectionInterstitialAdListener extends AdListener {

    private WeakReference<ContentCollectionFragment> mFragment;
    private Content mContent;
    private ContentCollection mCollection;

    public ContentCollectionInterstitialAdListener(ContentCollectionFragment fragment, Content content, ContentCollection collection) {

        mFragment = new WeakReference<ContentCollectionFragment>(fragment);

        mContent = content;

        mCollection = collection;

    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();

        ContentCollectionFragment fragment = mFragment.get();

        if(fragment!=null){

            fragment.startDetailActivity(mContent);

            fragment.requestNewInterstitial(mCollection);

        }
    }
}
