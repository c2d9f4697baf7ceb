/*
 * Event raised when a comment dialog's send action is clicked, carrying the target collection,
 * parent id, body text and the requester id; listeners call isForRequester to handle only events
 * they requested, and isValid is inherited unchanged.
 */
package com.ixvaza.veinte_minutos.event;

public class SendCommentDialogClickedEvent extends BaseEvent {

    private String mRequesterId;
    private String mCollectionId;
    private String mParentId;
    private String mBody;

    public SendCommentDialogClickedEvent(String requesterId, String collectionId, String parentId, String body) {
        mRequesterId = requesterId;
        mCollectionId = collectionId;
        mParentId = parentId;
        mBody = body;
    }

    public String getBody() {
        return mBody;
    }

    public String getCollectionId() {
        return mCollectionId;
    }

    public String getParentId() {
        return mParentId;
    }

    /**
     * A null requester id makes this false for every argument, including null.
     */
    public boolean isForRequester(String requesterId) {
        return mRequesterId != null && mRequesterId.equals(requesterId);
    }
}
