/*
 * Asks Firebase for the device's instance token. When the listener fires, it logs the token and
 * starts SaveAppConfigurationTask with a default configuration: notifications and breaking news
 * on, plus every stored subscription topic. The task result is not used, since onSuccess is empty.
 */
package com.ixvaza.veinte_minutos.async;

import android.content.Context;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.ixvaza.veinte_minutos.CustomApplication;
import com.ixvaza.veinte_minutos.core.AppConfiguration;
import com.ixvaza.veinte_minutos.core.Topic;

public class FcmRegistrationTask extends BaseAsyncTask<String> {
    private static final String TAG = "FcmRegistrationTask";
    private Context mContext;
    public FcmRegistrationTask(Context context) {

        super(context);
        mContext = context;
    }

    @Override
    protected String onBackground() {
        CustomApplication app = getCustomApplication();
        // A one-element array, so the lambda can write the token while the local reference stays
        // effectively final.
        final String[] token = { "" };

        if(app != null){
            // The listener is only registered here, not awaited. saveToken runs later, whenever
            // Firebase delivers the token.
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(pendingResult -> saveToken(token,app,pendingResult));
        }

        // Returns whatever token[0] holds at this moment. The token saved in the listener is sent
        // through saveToken, not through this value.
        return token[0];
    }

    private void saveToken(String[] token,CustomApplication app,InstanceIdResult pendingResult) {
        token[0] = pendingResult.getToken();
        Log.i(TAG, "Device registered, registration id= " + token[0]);

        // The new token and the default config go to a separate task, which runs the save.
        new SaveAppConfigurationTask(app,token[0], getDefaultConfig(), true,null).execute();
    }

    private AppConfiguration getDefaultConfig(){
        AppConfiguration config = new AppConfiguration();
        config.setNotificationsEnabled(true);
        config.setBreakingNewsEnabled(true);

        // Every topic the subscriptions manager stores is copied in, so the server config matches
        // the local subscriptions.
        for(Topic topic : getCustomApplication().getSubscriptionsManager().findAll()){
            config.add(topic);
        }

        return config;
    }

    @Override
    protected void onSuccess(String s) {

    }
}
