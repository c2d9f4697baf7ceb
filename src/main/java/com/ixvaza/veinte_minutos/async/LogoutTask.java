/*
 * Logs the current user out through UserManager off the main thread and announces it with a
 * LogoutEvent tagged with the caller's requester id.
 */
package com.ixvaza.veinte_minutos.async;

import android.content.Context;
import android.util.Log;

import com.ixvaza.veinte_minutos.bus.EventBus;
import com.ixvaza.veinte_minutos.core.business.UserManager;
import com.ixvaza.veinte_minutos.event.LogoutEvent;

public class LogoutTask extends BaseAsyncTask<Boolean> {

    private static final String TAG = "LogoutTask";
    private String mRequesterId;

    public LogoutTask(Context context, String requesterId) {
        super(context);
        mRequesterId = requesterId;
    }

    @Override
    protected void onError() {
        super.onError();
        Log.w(TAG, "Error in logout");
        // Error and success publish the same LogoutEvent, so listeners learn that the logout ended
        // but not whether it worked; the Boolean from logout is not passed on.
        EventBus.publish(this, new LogoutEvent(mRequesterId));
    }

    @Override
    protected Boolean onBackground() {
        UserManager userManager = getCustomApplication().getUserManager();
        return userManager.logout();
    }

    @Override
    protected void onSuccess(Boolean success) {
        EventBus.publish(this, new LogoutEvent(mRequesterId));
    }

}
