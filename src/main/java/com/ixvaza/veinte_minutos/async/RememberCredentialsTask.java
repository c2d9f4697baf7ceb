/*
 * Asks UserManager in the background to recover the credentials for a user name, then publishes a
 * RememberPasswordResultEvent with a result flag and an error message.
 */
package com.ixvaza.veinte_minutos.async;

import android.content.Context;
import android.util.Log;

import com.ixvaza.veinte_minutos.bus.EventBus;
import com.ixvaza.veinte_minutos.core.exception.RememberCredentialsServiceException;
import com.ixvaza.veinte_minutos.event.RememberPasswordResultEvent;

public class RememberCredentialsTask extends BaseAsyncTask<Boolean> {

    private static final String TAG = "RememberCredentialsTask";

    private String mUserName;
    private String mErrorMessage;


    public RememberCredentialsTask(Context context, String userName) {
        super(context);
        mUserName = userName;
    }

    @Override
    protected void onError() {
        super.onError();
        // mErrorMessage is null here unless a RememberCredentialsServiceException was caught
        // first.
        EventBus.publish(this, new RememberPasswordResultEvent(false, mErrorMessage));
    }

    @Override
    protected Boolean onBackground() {
        Boolean result = null;
        try {
            result = getCustomApplication().getUserManager().rememberCredentials(mUserName);
        } catch (RememberCredentialsServiceException e) {
            Log.e(TAG, "Catched exception message is: " + e.getMessage());
            // A service failure becomes a false result, and its message is kept for the published
            // event instead of the exception being thrown.
            mErrorMessage = e.getMessage();
            result = false;
        }
        return result;
    }

    @Override
    protected void onSuccess(Boolean success) {
        EventBus.publish(this, new RememberPasswordResultEvent(success, mErrorMessage));
    }

}
