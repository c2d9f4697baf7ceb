/*
 * Checks a logged-in user's session in the background and publishes the outcome from the worker
 * thread itself. A non-null user from the check is saved as the logged user and announced with
 * SessionCheckedEvent. A null user means the session expired: the manager logs out and
 * SessionExpiredEvent is sent with the previous user and false. A SessionCheckException sends
 * SessionExpiredEvent with true instead.
 */
package com.ixvaza.veinte_minutos.async;

import android.content.Context;

import com.ixvaza.veinte_minutos.bus.EventBus;
import com.ixvaza.veinte_minutos.core.User;
import com.ixvaza.veinte_minutos.core.business.UserManager;
import com.ixvaza.veinte_minutos.core.exception.SessionCheckException;
import com.ixvaza.veinte_minutos.event.SessionCheckedEvent;
import com.ixvaza.veinte_minutos.event.SessionExpiredEvent;

public class CheckSessionTask extends BaseAsyncTask<User> {

    @SuppressWarnings("unused")
    private static final String TAG = "CheckSessionTask";
    private UserManager mUserManager;
    private User mUser;

    public CheckSessionTask(Context context, User user) {
        super(context);
        mUser = user;
        // The manager is read at construction, so the context must still be alive.
        // getCustomApplication would return null otherwise.
        mUserManager = getCustomApplication().getUserManager();
    }

    @Override
    protected void onError() {
        String debug = "onError. User: " + mUser.getName() + " cannot be validated. Doing nothing.";
    }

    @Override
    protected User onBackground() {
        try {
            // Both calls to the manager run on the worker thread.
            User newUser = mUserManager.check(mUser);
            // If user comes as NULL then session has expired
            if (newUser != null) {
                // User is OK, save the new one
                mUserManager.saveLoggedUser(newUser);

                // And notify the app
                EventBus.publish(this, new SessionCheckedEvent(newUser));
            }
            else {
                // Session has expired, do log out
                mUserManager.logout();

                // And notify the app with the previous user
                EventBus.publish(this, new SessionExpiredEvent(mUser, false));
            }
            // Null on expiry, so the base class routes it to onError. A valid user goes to
            // onSuccess.
            return newUser;
        }
        catch (SessionCheckException e) {
            // The true flag separates a failed check from a plain expiry, which publishes false
            // above.
            EventBus.publish(this, new SessionExpiredEvent(mUser, true));
        }

        // Reached only after the exception. Because the result is null, the base class calls
        // onError.
        return null;
    }

    @Override
    protected void onSuccess(User result) {
        String debug = "onSuccess. User: " + result.getName() + " validated " + result.getAvatarUrl();
    }
}
