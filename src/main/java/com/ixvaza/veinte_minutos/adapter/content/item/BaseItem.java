/*
 * Root of the adapter's row models: subclasses report a view type and, unless overridden, report
 * nothing marked read.
 */
package com.ixvaza.veinte_minutos.adapter.content.item;

import com.ixvaza.veinte_minutos.core.Content;

public abstract class BaseItem {

    public BaseItem() {
    }

    public abstract ContentItemType getViewType();

    public boolean markContentAsRead(Content contentToMark) {
        return false;
    }
}
