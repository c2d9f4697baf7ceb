/*
 * Carries the delete dialog's answer together with the item id it refers to.
 */
package com.ixvaza.veinte_minutos.event;

public class ConfirmDeleteTopicDialogResponseEvent extends BaseEvent {

    private boolean mOkButtonClicked;
    private String mItemId;

    public ConfirmDeleteTopicDialogResponseEvent(boolean okButtonClicked, String itemId) {
        mOkButtonClicked = okButtonClicked;
        mItemId = itemId;
    }

    public String getItemId() {
        return mItemId;
    }

    public boolean isOkButtonClicked() {
        return mOkButtonClicked;
    }

    /**
     * Validity checks only the item id. A "no" answer with an id is still valid.
     */
    @Override
    public boolean isValid() {
        return  mItemId != null;
    }
}
