package com.ixvaza.veinte_minutos.async;

import android.content.Context;

import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.ixvaza.veinte_minutos.CustomApplication;
import com.ixvaza.veinte_minutos.bus.EventBus;
import com.ixvaza.veinte_minutos.core.AppConfiguration;
import com.ixvaza.veinte_minutos.core.Topic;
import com.ixvaza.veinte_minutos.core.business.SettingsManager;
import com.ixvaza.veinte_minutos.core.business.SubscriptionsManager;
import com.ixvaza.veinte_minutos.event.AppConfigurationDownloadedEvent;
import com.ixvaza.veinte_minutos.service.HMSPushService;

/**
 * Ensures a push token, downloads the server configuration for it, and mirrors the notification
 * flags and topic subscriptions locally.
 */
public class LoadAppConfigurationTask extends BaseAsyncTask<Boolean> {

    private static final String TAG = "LoadAppConfigTask";
    private Context mContext;
    private String mToken;
    private AppConfiguration config;

    public LoadAppConfigurationTask(Context context, String token) {
        super(context);
        mContext = context != null ? context.getApplicationContext() : null;
        mToken = token;
    }

    /**
     * Read from the application context held here, so the work in the background does not fail
     * once the activity that started it is collected.
     */
    @Override
    protected CustomApplication getCustomApplication() {
        return (CustomApplication) mContext;
    }

    private boolean checkAndGetGcmToken() {
        // An empty token means none was passed in. A stored FCM id is used if one exists.
        // Otherwise registration is started.
        if (mToken.equals("")) {
            SettingsManager manager = getCustomApplication().getSettingsManager();
            // Try to check if there's a app token registered
            if (!manager.existsFcmToken()) {
                // If not try to get one
                FcmRegistrationTask task = new FcmRegistrationTask(getCustomApplication().getApplicationContext());
                // Registration runs in its own task and does not block this one.
                task.execute();
                // The Firebase token is still pending; carry on with the empty token
                return true;
            }
            else {
                // If there's a token, use it
                mToken = manager.getFcmId();
            }

            return true;
        }

        return true;
    }

    private boolean checkAndGetHmsToken(Context context) {
        // Only when the availability check returns 0 is an HMS token checked and saved.
        if (HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(context) == 0) {
            if (context != null) {
                HMSPushService.checkAndSaveToken(getCustomApplication());
            }
        }

        // The return value is not used by onBackground.
        return false;
    }

    @Override
    protected Boolean onBackground() {
        // Check if a global token can be used and if so, do build the settings object
        boolean tokenReady = true;
        checkAndGetHmsToken(mContext);
        // checkAndGetGcmToken returns true on every path, so the configuration download always
        // runs.
        tokenReady = checkAndGetGcmToken();

        if (tokenReady) {
            // We finally have something that can be used as token, so build the object
            config = getCustomApplication().getConfigurationManager().downloadServerConfig(mToken);

            // A null configuration leaves local settings untouched but still returns true, and the
            // published event then carries a null config.
            if (config != null) {
                String debug = "LoadAppConfigTask" + config.isBreakingNewsEnabled() + " " + config.isNotificationsEnabled();;

                String newDebug = "LoadAppConfigTaskTopics size: " + (config.getTopics() != null ? config.getTopics().size() : 0);
                // Save those settings
                SettingsManager settingsMgr = getCustomApplication().getSettingsManager();
                settingsMgr.setNotificationsEnabled(config.isNotificationsEnabled());
                settingsMgr.setBreakingNewsEnabled(config.isBreakingNewsEnabled());

                // And the subscription if any
                SubscriptionsManager subsMgr = getCustomApplication().getSubscriptionsManager();
                // Clear all topics
                subsMgr.clearTopics();
                // Topics are cleared before this null check, so a configuration without a topic
                // list leaves no subscriptions at all.
                if (config.getTopics() != null) {
                    // And add those of the configuration object
                    for(Topic topic : config.getTopics()) {
                        subsMgr.saveSubscription(topic);
                    }
                }
            }

            // Return true indicating the task worked as expected
            return true;
        }

        // Return false indicating that the necessary token could not be obtained
        return false;
    }

    /**
     * The result is never null, so this runs whenever the context is still alive.
     */
    @Override
    protected void onSuccess(Boolean result) {
        // Deliver the result
        EventBus.publish(this, new AppConfigurationDownloadedEvent(config, result));
    }

}
