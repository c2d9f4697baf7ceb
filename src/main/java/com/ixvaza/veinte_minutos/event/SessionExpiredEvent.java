/*
 * Event marking an expired session, carrying the affected user and a request-error flag that
 * listeners read through isRequestError; isValid is inherited unchanged.
 */
package com.ixvaza.veinte_minutos.event;

import com.ixvaza.veinte_minutos.core.User;

public class SessionExpiredEvent extends BaseEvent {

    private User mUser;
    private boolean mRequestError;

    public SessionExpiredEvent(User user, boolean requestError) {
        mUser = user;
        mRequestError = requestError;
    }

    public User getUser() {
        return mUser;
    }

    public boolean isRequestError() {
        return mRequestError;
    }
}
