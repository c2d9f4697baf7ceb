/*
 * Native ad row that holds an advertising config and its position. Because it also implements
 * StandardItem, it can be added to a ContentStandardTabletItem alongside content entries, while on
 * its own it reports NATIVE_ADVERTISING.
 */
package com.ixvaza.veinte_minutos.adapter.content.item;

import com.ixvaza.veinte_minutos.core.DFPAdvertising;
import com.ixvaza.veinte_minutos.core.DFPAdvertisingPosition;
import com.ixvaza.veinte_minutos.core.StandardItem;

public class NativeAdItem extends BaseItem implements StandardItem{

    private DFPAdvertising mAdvertising;
    private DFPAdvertisingPosition mAdvertisingPosition;

    public NativeAdItem(DFPAdvertising advertising, DFPAdvertisingPosition position) {
        mAdvertising = advertising;
        mAdvertisingPosition = position;
    }

    public DFPAdvertising getAdvertising() { return mAdvertising; }

    public DFPAdvertisingPosition getAdvertisingPosition() { return mAdvertisingPosition; }

    @Override
    public ContentItemType getViewType() {
        return ContentItemType.NATIVE_ADVERTISING;
    }
}
