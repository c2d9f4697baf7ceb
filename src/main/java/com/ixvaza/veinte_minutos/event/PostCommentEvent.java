/*
 * Event reporting the outcome of posting a comment to a collection, with the parent id and body
 * that were sent; isValid is just the success flag, and isForCollection filters by collection.
 */
package com.ixvaza.veinte_minutos.event;

public class PostCommentEvent extends BaseEvent {

    private boolean mResult;
    private String mCollectionId;
    private String mParentId;
    private String mCommentBody;

    /**
     * Argument order differs from field order: collection id first, then the result flag, then
     * parent id and body.
     */
    public PostCommentEvent(String collectionId, boolean result,
                            String parentId, String commentBody) {
        mResult = result;
        mCollectionId = collectionId;
        mParentId = parentId;
        mCommentBody = commentBody;
    }

    public String getCommentBody() {
        return mCommentBody;
    }

    public String getParentId() {
        return mParentId;
    }

    /**
     * A null stored collection id matches no collection.
     */
    public boolean isForCollection(String collectionId) {
        return mCollectionId != null && mCollectionId.equals(collectionId);
    }

    @Override
    public boolean isValid() {
        return mResult;
    }
}
