/*
 * Holds a DFP advertising config and its position for an ad row. Both are stored as given in the
 * constructor and exposed unchanged, and the row always reports DFP_ADVERTISING.
 */
package com.ixvaza.veinte_minutos.adapter.content.item;

import com.ixvaza.veinte_minutos.core.DFPAdvertising;
import com.ixvaza.veinte_minutos.core.DFPAdvertisingPosition;

public class DFPAdvertisingItem extends BaseItem {

    private DFPAdvertising mDFPAdvertising;
    private DFPAdvertisingPosition mAdvertisingPosition;

    public DFPAdvertisingItem(DFPAdvertising dfpAdvertising, DFPAdvertisingPosition position) {
        mDFPAdvertising = dfpAdvertising;
        mAdvertisingPosition = position;
    }

    public DFPAdvertisingPosition getAdvertisingPosition() { return mAdvertisingPosition; }

    public DFPAdvertising getDFPAdvertising() {
        return mDFPAdvertising;
    }

    @Override
    public ContentItemType getViewType() {
        return ContentItemType.DFP_ADVERTISING;
    }
}
