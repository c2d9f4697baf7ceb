/*
 * Reports a logout, tagged with the requester that asked for it.
 */
package com.ixvaza.veinte_minutos.event;

public class LogoutEvent extends BaseEvent {

    private String mRequesterId;

    public LogoutEvent(String requesterId) {
        mRequesterId = requesterId;
    }

    /**
     * A null requester never matches. isValid is not overridden, so it always returns true.
     */
    public boolean isForRequester(String requesterId) {
        return mRequesterId != null && mRequesterId.equals(requesterId);
    }
}
