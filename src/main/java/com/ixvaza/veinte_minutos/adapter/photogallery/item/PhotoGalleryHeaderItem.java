/*
 * A list item that wraps the whole gallery so the header row can show it; its view type is always
 * HEADER.
 */
package com.ixvaza.veinte_minutos.adapter.photogallery.item;

import com.ixvaza.veinte_minutos.core.PhotoGallery;

public class PhotoGalleryHeaderItem extends PhotoGalleryItem {

    private PhotoGallery mGallery;

    public PhotoGalleryHeaderItem(PhotoGallery gallery) {
        mGallery = gallery;
    }

    public PhotoGallery getGallery() {
        return mGallery;
    }

    @Override
    public PhotoGalleryItemType getViewType() {
        return PhotoGalleryItemType.HEADER;
    }
}
