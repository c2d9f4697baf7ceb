/*
 * Event carrying the user returned by a session check; isValid is true only when that user is
 * non-null.
 */
package com.ixvaza.veinte_minutos.event;

import com.ixvaza.veinte_minutos.core.User;

public class SessionCheckedEvent extends BaseEvent {

    private User mUser;

    public SessionCheckedEvent(User user) {
        mUser = user;
    }

    public User getCheckedUser() {
        return mUser;
    }

    @Override
    public boolean isValid() {
        return mUser != null;
    }
}
