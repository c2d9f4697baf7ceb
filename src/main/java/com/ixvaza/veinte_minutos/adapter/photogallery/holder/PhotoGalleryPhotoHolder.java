/*
 * A list row for a single photo: it passes theme and font size to a PhotoGalleryPhotoItemView and
 * shows each bound photo using a width fixed at construction.
 */
package com.ixvaza.veinte_minutos.adapter.photogallery.holder;

import com.ixvaza.veinte_minutos.adapter.photogallery.item.PhotoGalleryPhotoItem;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.FontSize;
import com.ixvaza.veinte_minutos.core.Photo;
import com.ixvaza.veinte_minutos.view.PhotoGalleryPhotoItemView;

public class PhotoGalleryPhotoHolder extends PhotoGalleryHolder<PhotoGalleryPhotoItem> {

    private PhotoGalleryPhotoItemView mView;
    /**
     * The width is given by the adapter when the holder is created. It is not updated when the
     * holder is reused.
     */
    private int mAvailableWidth;

    public PhotoGalleryPhotoHolder(PhotoGalleryPhotoItemView view, int availableWidth) {
        super(view);
        mView = view;
        mAvailableWidth = availableWidth;
    }

    @Override
    public void setAppTheme(AppTheme theme) {
        mView.setAppTheme(theme);
    }

    @Override
    public void setFontSize(FontSize size) {
        mView.setFontSize(size);
    }

    @Override
    public void decorate(PhotoGalleryPhotoItem item) {
        Photo photo = item.getPhoto();
        // The same stored width is passed with each new photo, so a rebind does not measure the
        // view again.
        mView.setPhoto(photo, mAvailableWidth);
    }
}
