/*
 * Carries the logout dialog's answer together with the id of the requester that opened it.
 */
package com.ixvaza.veinte_minutos.event;

public class ConfirmLogoutDialogResponseEvent extends BaseEvent {

    private boolean mOkButtonClicked;
    private String mRequesterId;

    public ConfirmLogoutDialogResponseEvent(boolean okButtonClicked, String requestedId) {
        mOkButtonClicked = okButtonClicked;
        mRequesterId = requestedId;
    }

    /**
     * A null requester never matches. This class does not override isValid, so these events always
     * count as valid.
     */
    public boolean isForRequester(String requesterId) {
        return mRequesterId != null && mRequesterId.equals(requesterId);
    }

    public boolean isOkButtonClicked() {
        return mOkButtonClicked;
    }
}
