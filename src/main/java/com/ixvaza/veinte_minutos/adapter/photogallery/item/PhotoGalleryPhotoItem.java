/*
 * A list item that wraps one photo; its view type is always PHOTO, which makes it a photo row.
 */
package com.ixvaza.veinte_minutos.adapter.photogallery.item;

import com.ixvaza.veinte_minutos.core.Photo;

public class PhotoGalleryPhotoItem extends PhotoGalleryItem {

    private Photo mPhoto;

    public PhotoGalleryPhotoItem(Photo photo) {
        mPhoto = photo;
    }

    public Photo getPhoto() { return mPhoto; }

    @Override
    public PhotoGalleryItemType getViewType() {
        // Any type other than HEADER gets a photo holder in the adapter.
        return PhotoGalleryItemType.PHOTO;
    }

}
