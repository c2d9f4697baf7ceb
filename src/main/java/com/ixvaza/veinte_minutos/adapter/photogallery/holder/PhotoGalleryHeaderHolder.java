/*
 * A list row for the gallery header: it passes theme, font size and the gallery from its item on
 * to a PhotoGalleryHeaderItemView.
 */
package com.ixvaza.veinte_minutos.adapter.photogallery.holder;

import com.ixvaza.veinte_minutos.adapter.photogallery.item.PhotoGalleryHeaderItem;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.FontSize;
import com.ixvaza.veinte_minutos.view.PhotoGalleryHeaderItemView;

public class PhotoGalleryHeaderHolder extends PhotoGalleryHolder<PhotoGalleryHeaderItem> {

    /**
     * Kept as the concrete view type so the calls below can reach its setters.
     */
    private PhotoGalleryHeaderItemView mView;

    public PhotoGalleryHeaderHolder(PhotoGalleryHeaderItemView view) {
        super(view);
        mView = view;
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
    public void decorate(PhotoGalleryHeaderItem item) {
        mView.setPhotoGallery(item.getGallery());
    }
}
