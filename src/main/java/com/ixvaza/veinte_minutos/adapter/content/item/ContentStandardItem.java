/*
 * Wraps one Content as a standard row, with read marking by id inherited from BaseContentItem.
 */
package com.ixvaza.veinte_minutos.adapter.content.item;

import com.ixvaza.veinte_minutos.core.Content;

public class ContentStandardItem extends BaseContentItem<Content> {

    public ContentStandardItem(Content content) {
        super(content);
    }

    @Override
    public ContentItemType getViewType() {
        return ContentItemType.STANDARD_CONTENT;
    }
}
