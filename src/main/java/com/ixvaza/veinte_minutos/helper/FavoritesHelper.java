package com.ixvaza.veinte_minutos.helper;

import com.ixvaza.veinte_minutos.core.PhotoGallery;
import com.ixvaza.veinte_minutos.core.business.FavoriteManager;

import java.util.List;

/**
 * Marks the favourite state of contents shown next to a detail.
 */
public class FavoritesHelper {

    /**
     * Sets each related gallery's favourite flag from the stored favourites. A null list is left
     * alone.
     */
    public static void manageFavoriteRelatedPhotogalleries(FavoriteManager favoriteManager, List<PhotoGallery> photoGalleries) {
        if (photoGalleries == null) {
            return;
        }
        for (PhotoGallery photoGallery : photoGalleries) {
            photoGallery.setFavorite(favoriteManager.isFavoriteById(photoGallery.getId()));
        }
    }
}
