/*
 * Wraps one Content as a featured row; read marking by id comes from BaseContentItem.
 */
package com.ixvaza.veinte_minutos.adapter.content.item;

import com.ixvaza.veinte_minutos.core.Content;

public class ContentFeaturedItem extends BaseContentItem<Content> {

    public ContentFeaturedItem(Content content) {
        super(content);
    }

    @Override
    public ContentItemType getViewType() {
        return ContentItemType.FEATURED_CONTENT;
    }
}
