/*
 * Reconciles the app's notification configuration with the server for a push token, stores the
 * result in SettingsManager and SubscriptionsManager, and publishes an
 * AppConfigurationDownloadedEvent. onBackground downloads the server config and merges its topics,
 * along with any switches the user left unchanged, into mConfig. It then either saves the server
 * config as it is, when the token changed, or uploads mConfig and saves the server's reply.
 * mConfig is rewritten along the way, so the event carries the merged or server-returned config,
 * not the one passed in.
 */
package com.ixvaza.veinte_minutos.async;

import android.content.Context;

import com.ixvaza.veinte_minutos.bus.EventBus;
import com.ixvaza.veinte_minutos.core.AppConfiguration;
import com.ixvaza.veinte_minutos.core.Topic;
import com.ixvaza.veinte_minutos.core.business.ConfigurationManager;
import com.ixvaza.veinte_minutos.core.business.SettingsManager;
import com.ixvaza.veinte_minutos.core.business.SubscriptionsManager;
import com.ixvaza.veinte_minutos.event.AppConfigurationDownloadedEvent;

import java.util.List;

public class SaveAppConfigurationTask extends BaseAsyncTask<Boolean> {

    private static final String TAG = "SaveAppConfigTask";
    private Context mContext;
    private AppConfiguration mConfig;
    private AppConfiguration mPreviousConfig;
    private SettingsManager settingsManager;
    private String mToken;
    private boolean mTokenChanged;

    public SaveAppConfigurationTask(Context context, String token, AppConfiguration config, boolean tokenChanged, AppConfiguration previousConfig) {
        super(context);
        mContext = context;
        mToken = token;
        mConfig = config;
        mTokenChanged = tokenChanged;
        mPreviousConfig = previousConfig;
    }

    /**
     * Replaces the locally stored settings with config: both switches are written, every
     * subscription is cleared, and each topic in config is saved again. A null topic list leaves
     * no subscriptions.
     */
    private void saveLocalConfiguration(AppConfiguration config) {
        String logData = "saveLocalConfiguration "+config.isBreakingNewsEnabled()+" "+config.isNotificationsEnabled();
        logData = "saveLocalConfiguration topics size"+(config.getTopics() != null ? config.getTopics().size() : 0);
        SettingsManager settingsManager = getCustomApplication().getSettingsManager();
        settingsManager.setNotificationsEnabled(config.isNotificationsEnabled());
        settingsManager.setBreakingNewsEnabled(config.isBreakingNewsEnabled());
        SubscriptionsManager subscriptionsManager = getCustomApplication().getSubscriptionsManager();
        subscriptionsManager.clearTopics();
        List<Topic> topicList = config.getTopics();
        if (topicList != null) {
            for (Topic topic : topicList) {
                subscriptionsManager.saveSubscription(topic);
            }
        }
    }

    private boolean sendConfigAndSaveIfSuccess(ConfigurationManager configurationManager) {

        String logData = "sendConfigAndSaveIfSuccess "+mConfig.isBreakingNewsEnabled()+" "+mConfig.isNotificationsEnabled();
        logData = "sendConfigAndSaveIfSuccess topics size"+mConfig.getTopics().size();
        AppConfiguration serverConfig = configurationManager.sendConfigurationToServer(mToken, mConfig);
        // mConfig takes the server's reply even when it is null, and onSuccess later publishes
        // that value.
        mConfig = serverConfig;
        boolean success;
        if (serverConfig != null) {
            saveLocalConfiguration(serverConfig);
            success = true;
        } else {
            success = false;
        }

        return success;
    }

    /**
     * Takes the server's value only for a switch whose current state equals mPreviousConfig,
     * meaning one the user did not change. For example, previous breaking news true, current true
     * and server false gives false, while previous false and current true keeps true. With no
     * previous config, nothing is merged.
     */
    private void updateLocalConfig(AppConfiguration serverConfig) {
        if (mPreviousConfig != null ) {
            if (mConfig.isBreakingNewsEnabled() == mPreviousConfig.isBreakingNewsEnabled()) {
                mConfig.setBreakingNewsEnabled(serverConfig.isBreakingNewsEnabled());
            }
            if (mConfig.isNotificationsEnabled() == mPreviousConfig.isNotificationsEnabled()) {
                mConfig.setNotificationsEnabled(serverConfig.isNotificationsEnabled());
            }
        }

    }

    @Override
    protected Boolean onBackground() {

        settingsManager = getCustomApplication().getSettingsManager();
        ConfigurationManager configurationManager = getCustomApplication().getConfigurationManager();
        AppConfiguration serverConfig = configurationManager.downloadServerConfig(mToken);
        //SOLO SI CAMBIA EL TOKEN PODEMOS MANTENER LOS ESTADOS A TRUE
        //CASO SELECCION DE CUENTA DISTINTA
        //LOS TEMAS SI SE SOBRESCRIBEN SIEMPRE
        boolean actionSuccess = true;

        if (serverConfig != null  && serverConfig.getTopics() != null) {
            mConfig.setTopics(serverConfig.getTopics());
            updateLocalConfig(serverConfig);
        }

        // With a new token and a downloaded server config, the server's state wins and nothing is
        // uploaded; otherwise the merged mConfig is sent and only a non-null reply is saved.
        if (serverConfig != null  && mTokenChanged) {
            saveLocalConfiguration(serverConfig);
            actionSuccess = true;
        } else {
            actionSuccess = sendConfigAndSaveIfSuccess(configurationManager);
        }

        return actionSuccess;
    }

    @Override
    protected void onSuccess(Boolean actionSuccess) {
        if(actionSuccess && !mToken.equals("")) {          // hay token
            getCustomApplication().getSettingsManager().setFcmId(mToken);   // se lo guardo
        }
        EventBus.publish(this, new AppConfigurationDownloadedEvent(mConfig, actionSuccess));
    }

}
