package com.ixvaza.veinte_minutos.adapter.content.item;

import com.ixvaza.veinte_minutos.core.Content;

/**
 * Wraps a single Content shown with the STANDARD_FAVORITE view type.
 */
public class FavoriteStandardItem extends BaseContentItem<Content> {

    public FavoriteStandardItem(Content content) {
        super(content);
    }

    @Override
    public ContentItemType getViewType() {
        return ContentItemType.STANDARD_FAVORITE;
    }
}
