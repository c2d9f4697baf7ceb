/*
 * Wraps one PhotoGallery as a featured row; id-based read marking is inherited from
 * BaseContentItem.
 */
package com.ixvaza.veinte_minutos.adapter.content.item;

import com.ixvaza.veinte_minutos.core.PhotoGallery;

public class PhotoGalleryFeaturedItem extends BaseContentItem<PhotoGallery> {

    public PhotoGalleryFeaturedItem(PhotoGallery content) {
        super(content);
    }

    @Override
    public ContentItemType getViewType() {
        return ContentItemType.FEATURED_PHOTOGALLERY;
    }
}
