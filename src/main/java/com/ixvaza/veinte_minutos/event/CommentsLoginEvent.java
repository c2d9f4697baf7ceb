/*
 * Reports whether a login made for a given comment collection succeeded.
 */
package com.ixvaza.veinte_minutos.event;

public class CommentsLoginEvent extends BaseEvent {

    private String mCollectionId;
    private boolean mSuccessful;

    public CommentsLoginEvent(String collectionId, boolean successful) {
        mCollectionId = collectionId;
        mSuccessful = successful;
    }

    /**
     * A null collection id never matches, even when the argument is null too.
     */
    public boolean isForCollection(String collectionId) {

        return mCollectionId != null && mCollectionId.equals(collectionId);
    }

    /**
     * Here validity means the login succeeded, not that a payload is present.
     */
    @Override
    public boolean isValid() {
        return mSuccessful;
    }
}
