/*
 * Base type for gallery list items; each item reports its row type.
 */
package com.ixvaza.veinte_minutos.adapter.photogallery.item;

public abstract class PhotoGalleryItem {

    public abstract PhotoGalleryItemType getViewType();
}
