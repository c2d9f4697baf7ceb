/*
 * Groups several StandardItem entries into one tablet row; entries are appended in order and read
 * back by position.
 */
package com.ixvaza.veinte_minutos.adapter.content.item;

import com.ixvaza.veinte_minutos.core.StandardItem;

import java.util.ArrayList;
import java.util.List;

public class ContentStandardTabletItem extends BaseItem {

    List<StandardItem> items = new ArrayList<>();

    public void add(StandardItem item) {
        items.add(item);
    }

    public StandardItem getItem(int position) {
        // A position at or past the list size returns null, so callers can ask for more slots than
        // were filled.
        if(items != null && items.size() > position) {
            return items.get(position);
        }
        return null;
    }

    public List<StandardItem> getItems() {
        return items;
    }

    @Override
    public ContentItemType getViewType() {
        return ContentItemType.STANDARD_TABLET_CONTENT;
    }
}
