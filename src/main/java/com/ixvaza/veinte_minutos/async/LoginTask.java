/*
 * Signs a user in off the main thread and reports the outcome on the EventBus as a LoginEvent. The
 * constructor used decides the mode: onBackground uses UserManager.login with name and password
 * when mNetwork is unset, and with the social network and its id otherwise. A LoginException is
 * caught there and kept, so onError can publish its message instead of an empty LoginEvent.
 */
package com.ixvaza.veinte_minutos.async;

import android.content.Context;
import android.util.Log;

import com.ixvaza.veinte_minutos.bus.EventBus;
import com.ixvaza.veinte_minutos.core.SocialNetwork;
import com.ixvaza.veinte_minutos.core.User;
import com.ixvaza.veinte_minutos.core.business.UserManager;
import com.ixvaza.veinte_minutos.core.exception.LoginException;
import com.ixvaza.veinte_minutos.event.LoginEvent;

public class LoginTask extends BaseAsyncTask<User> {

    private static final String TAG = "LoginTask";

    private String mUserName;
    private String mPassword;
    private SocialNetwork mNetwork;
    private String mSocialNetworkId;
    /**
     * Set only when onBackground catches a login failure, and read later by onError.
     */
    private LoginException mLoginException;

    public LoginTask(Context context, String userName, String password) {
        super(context);
        mUserName = userName;
        mPassword = password;
    }

    public LoginTask(Context context, SocialNetwork network, String socialNetworkId) {
        super(context);
        mNetwork = network;
        mSocialNetworkId = socialNetworkId;
    }

    @Override
    protected void onError() {
        super.onError();
        Log.w(TAG, "Error loggin in");
        if (mLoginException != null) {
            EventBus.publish(this, new LoginEvent(mLoginException.getMessage()));
        } else {
            EventBus.publish(this, new LoginEvent());
        }
    }

    @Override
    protected User onBackground() {
        UserManager userManager = getCustomApplication().getUserManager();
        User user;
        try {
            if (mNetwork == null) {
                user = userManager.login(mUserName, mPassword);
            } else {
                user = userManager.login(mNetwork, mSocialNetworkId);
            }
        } catch (LoginException e) {
            Log.e(TAG, "Error while login", e);
            mLoginException = e;
            // A failed login returns null rather than throwing.
            user = null;
        }
        return user;
    }

    @Override
    protected void onSuccess(User user) {
        String logData = "User logged in " + user.getFirstName();
        EventBus.publish(this, new LoginEvent(user));
    }
}
