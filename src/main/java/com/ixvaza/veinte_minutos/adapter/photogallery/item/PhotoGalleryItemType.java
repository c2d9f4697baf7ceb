/*
 * Row kinds for the gallery list; their ordinals serve as view types.
 */
package com.ixvaza.veinte_minutos.adapter.photogallery.item;

public enum PhotoGalleryItemType {
    HEADER,
    PHOTO,
}
