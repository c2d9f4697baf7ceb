/*
 * Reports the outcome of a login: either a user, or an error message from the backend.
 */
package com.ixvaza.veinte_minutos.event;

import com.ixvaza.veinte_minutos.core.User;

public class LoginEvent extends BaseEvent {

    private User mUser;
    private String mBackendErrorMessage;


    /**
     * This leaves both fields null, so the event is neither valid nor a backend error.
     */
    public LoginEvent() {}

    public LoginEvent(User user) {
        mUser = user;
    }

    public LoginEvent(String backendErrorMessage) {
        mBackendErrorMessage = backendErrorMessage;
    }

    public String getBackendErrorMessage() {
        return mBackendErrorMessage;
    }

    public User getLoggedUser() {
        return mUser;
    }

    /**
     * The error check is independent of isValid, so a caller needs both to tell the three cases
     * apart.
     */
    public boolean isBackendError() {
        return  mBackendErrorMessage != null;
    }

    @Override
    public boolean isValid() {
        return mUser != null;
    }
}
