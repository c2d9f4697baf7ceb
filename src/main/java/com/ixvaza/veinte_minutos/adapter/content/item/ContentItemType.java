/*
 * Lists the row kinds the content adapter can show; each BaseItem subclass returns one of these
 * from getViewType.
 */
package com.ixvaza.veinte_minutos.adapter.content.item;

public enum ContentItemType {
    STANDARD_CONTENT,
    STANDARD_TABLET_CONTENT,
    FEATURED_CONTENT,
    STANDARD_VIDEO,
    FEATURED_VIDEO,
    STANDARD_PHOTOGALLERY,
    FEATURED_PHOTOGALLERY,
    DFP_ADVERTISING,
    NATIVE_ADVERTISING,
    STANDARD_FAVORITE,
    LIGATUS_ADVERTISIGN_1,
    LIGATUS_ADVERTISIGN_2
}
