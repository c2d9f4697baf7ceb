/*
 * Records the device form factor (tablet, big tablet, landscape) from boolean resources;
 * ContentCollectionConverter receives it when choosing row layouts.
 */
package com.ixvaza.veinte_minutos.adapter.content;

import android.content.Context;

import com.ixvaza.veinte_minutos.R;

public class ContentCollectionAdapterSettings {

    private boolean mTablet;
    private boolean mBigTablet;
    private boolean mLandscape;

    /**
     * Leaves every flag false; the tablet flags can be set afterwards, but landscape has no
     * setter.
     */
    public ContentCollectionAdapterSettings(){

    }

    public ContentCollectionAdapterSettings(Context context){
        mTablet = context.getResources().getBoolean(R.bool.is_tablet);
        mBigTablet = context.getResources().getBoolean(R.bool.is_big_tablet);
        // Landscape is derived as the negation of the portrait resource.
        mLandscape = !context.getResources().getBoolean(R.bool.device_orientation_portrait);
    }

    public boolean isBigTablet() {
        return mBigTablet;
    }

    public boolean isLandscape() {
        return mLandscape;
    }

    public boolean isTablet() {
        return mTablet;
    }

    public void setIsBigTablet(boolean value){
        mBigTablet = value;
    }

    public void setIsTablet(boolean value){
        mTablet = value;
    }
}
