/*
 * Returns a downloaded content collection together with the type and id that were asked for.
 * Subscribers use isForCollection to match it to their request before they use the payload.
 */
package com.ixvaza.veinte_minutos.event;

import com.ixvaza.veinte_minutos.core.ContentCollection;
import com.ixvaza.veinte_minutos.core.ContentCollectionType;

public class ContentCollectionDownloadedEvent extends BaseEvent{

    private ContentCollection mCollection;
    private String mRequestedCollectionId;
    private ContentCollectionType mRequestedCollectionType;

    /**
     * The order of the constructor parameters differs from the order of the fields, so swapping
     * arguments at a call site compiles but breaks matching.
     */
    public ContentCollectionDownloadedEvent(String requestedCollectionId, ContentCollectionType requestedCollectionType, ContentCollection collection) {
        mCollection = collection;
        mRequestedCollectionId = requestedCollectionId;
        mRequestedCollectionType = requestedCollectionType;
    }

    public ContentCollection getCollection() {
        return mCollection;
    }

    /**
     * Both type and id must match, and nulls stored in the event never match. For example, a
     * request for type X with id "5" does not match an event for type X with id "6".
     */
    public boolean isForCollection(ContentCollectionType collectionType, String collectionId) {

        return mRequestedCollectionType != null &&
                mRequestedCollectionType == collectionType &&
                mRequestedCollectionId != null &&
                mRequestedCollectionId.equals(collectionId);
    }

    /**
     * A request that matches but has no collection is still reported, only as invalid.
     */
    @Override
    public boolean isValid() {
        return mCollection != null;
    }
}
