/*
 * Ad row whose view type is supplied by the caller and returned as is, so one class can fill
 * either of the two numbered ad slot types.
 */
package com.ixvaza.veinte_minutos.adapter.content.item;

public class LigatusAdvertisingItem extends BaseItem {

    private ContentItemType mContentItemType;

    public LigatusAdvertisingItem(ContentItemType contentItemType) {
        mContentItemType = contentItemType;
    }

    @Override
    public ContentItemType getViewType() {
        return mContentItemType;
    }
}
