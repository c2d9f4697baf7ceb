/*
 * Carries the downloaded favorites collection. Unlike ContentCollectionDownloadedEvent, it has no
 * request id or type to match against.
 */
package com.ixvaza.veinte_minutos.event;

import com.ixvaza.veinte_minutos.core.ContentCollection;

public class FavoriteCollectionDownloadedEvent extends BaseEvent{

    private ContentCollection mCollection;

    public FavoriteCollectionDownloadedEvent(ContentCollection collection) {
        mCollection = collection;
    }

    public ContentCollection getCollection() {
        return mCollection;
    }

    /**
     * Subscribers should check this before they read the collection.
     */
    @Override
    public boolean isValid() {
        return mCollection != null;
    }
}
