/*
 * Toggles one topic subscription and syncs it with the server. onBackground triggers the HMS token
 * check, makes sure an FCM id is available, and builds mConfig from stored settings and the
 * displayed rows. It then downloads the server config, takes its switches, and lets refreshTopics
 * add or remove the chosen topic in the server's topic list. The result is uploaded, the server's
 * reply is saved locally, and a TopicToggledEvent with the outcome and topic id is published.
 */
package com.ixvaza.veinte_minutos.async;

import android.content.Context;

import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.ixvaza.veinte_minutos.adapter.subscription.item.BaseSubscriptionItem;
import com.ixvaza.veinte_minutos.adapter.subscription.item.SubscriptionRowItem;
import com.ixvaza.veinte_minutos.bus.EventBus;
import com.ixvaza.veinte_minutos.core.AppConfiguration;
import com.ixvaza.veinte_minutos.core.Topic;
import com.ixvaza.veinte_minutos.core.business.ConfigurationManager;
import com.ixvaza.veinte_minutos.core.business.SettingsManager;
import com.ixvaza.veinte_minutos.core.business.SubscriptionsManager;
import com.ixvaza.veinte_minutos.event.TopicToggledEvent;
import com.ixvaza.veinte_minutos.service.HMSPushService;

import java.util.List;

public class ToggleTopicTask extends BaseAsyncTask<Boolean> {

    private static final String TAG = "ToggleTopicTask";

    private String mTopicId;
    private AppConfiguration mConfig;
    /**
     * An empty value makes checkAndGetGcmToken fall back to the stored FCM id.
     */
    private String mToken; // ES EL FCM!!!!!
    private List<BaseSubscriptionItem> mTopicList;
    private Context mContext;

    public ToggleTopicTask(Context context, List<BaseSubscriptionItem> topicList, String topicId, String gcmToken) {
        super(context);
        mContext = context;
        mTopicList = topicList;
        mTopicId = topicId;
        mToken = gcmToken;
    }

    /**
     * Every branch returns true. With an empty token, it starts an FcmRegistrationTask when none
     * is stored and then copies SettingsManager's FCM id into mToken.
     */
    private boolean checkAndGetGcmToken() {
        boolean FcmTokenOK = false;
        if (mToken.equals("")) {
            SettingsManager settingsManager = getCustomApplication().getSettingsManager();
            if (!settingsManager.existsFcmToken()) {
                // Registration is started but not awaited
                new FcmRegistrationTask(getCustomApplication().getApplicationContext()).execute();
                FcmTokenOK = true;
            } else {
                FcmTokenOK = true;
            }
            mToken = settingsManager.getFcmId();
        } else {
            FcmTokenOK = true;
        }

        return FcmTokenOK;
    }

    /**
     * Runs for its effect: HMSPushService checks and saves its token when Huawei Mobile Services
     * report availability.
     */
    private boolean checkAndGetHmsToken(Context context) {
        boolean hmsOK = false;

        // checkeamos HMS tambien
        if( (HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(context) == 0 )) {     // 0 is success
            if(context != null) {
                HMSPushService.checkAndSaveToken(getCustomApplication());
            }
        }

        return hmsOK;
    }
    /**
     * Builds a fresh config from the stored switches and from the topic of each
     * SubscriptionRowItem in the displayed list; a null list gives a config with no added topics.
     */
    private AppConfiguration getCurrentLocalConfig() {
        AppConfiguration config = new AppConfiguration();
        SettingsManager settingsManager = getCustomApplication().getSettingsManager();
        config.setNotificationsEnabled(settingsManager.isNotificationsEnabled());
        config.setBreakingNewsEnabled(settingsManager.isBreakingNewsEnabled());

        if(mTopicList!=null) {
            for (int i = 0; i < mTopicList.size(); i++) {
                BaseSubscriptionItem item = mTopicList.get(i);
                if (item instanceof SubscriptionRowItem) {
                    SubscriptionRowItem rowItem = (SubscriptionRowItem) item;
                    config.add(rowItem.getTopic());
                }
            }
        }
        return config;

    }

    /**
     * Uploads mConfig with the FCM token and, if the server answers, replaces local settings and
     * subscriptions with its reply; mConfig becomes the reply, or null on failure.
     */
    private boolean sendConfigAndSaveIfSuccess(ConfigurationManager configurationManager) {
        AppConfiguration serverConfig = configurationManager.sendConfigurationToServer(mToken, mConfig);
        mConfig = serverConfig;
        boolean success = false;
        if (serverConfig != null) {
            saveLocalConfiguration(serverConfig);
            success = true;
        }
        return success;
    }

    /**
     * Writes both switches, clears every stored subscription and saves each topic of config, so
     * local storage ends up mirroring config.
     */
    private void saveLocalConfiguration(AppConfiguration config) {
        SettingsManager settingsManager = getCustomApplication().getSettingsManager();
        settingsManager.setNotificationsEnabled(config.isNotificationsEnabled());
        settingsManager.setBreakingNewsEnabled(config.isBreakingNewsEnabled());

        SubscriptionsManager subscriptionsManager = getCustomApplication().getSubscriptionsManager();
        subscriptionsManager.clearTopics();
        if (config.getTopics() != null) {
            for (Topic topic : config.getTopics()) {
                subscriptionsManager.saveSubscription(topic);
            }
        }
    }

    /**
     * Edits the server's topic list in place and installs it as mConfig's topics. When original is
     * true, the matching row's topic is appended, so server [A, B] with chosen C gives [A, B, C].
     * Otherwise entries whose id equals mTopicId are removed, so [A, C, B] becomes [A, B].
     */
    private void refreshTopics(List<Topic> serverTopicList, boolean original) {
        if (original) {
            for (int j = 0; j < mTopicList.size(); j++) {
                BaseSubscriptionItem item = mTopicList.get(j);
                if (item instanceof SubscriptionRowItem) {
                    SubscriptionRowItem rowItem = (SubscriptionRowItem) item;
                    if (rowItem.getTopic().getId().equals(mTopicId)) {
                        serverTopicList.add(rowItem.getTopic());
                    }
                }
            }
        } else {
            for (int j = 0; j < serverTopicList.size(); j++) {
                Topic topic = serverTopicList.get(j);
                if (topic.getId().equals(mTopicId)) {
                    serverTopicList.remove(j);
                }
            }
        }
        mConfig.setTopics(serverTopicList);

    }

    @Override
    protected Boolean onBackground() {
        // HMS
        checkAndGetHmsToken(mContext);
        // FCM
        boolean gcmTokenOK = checkAndGetGcmToken();
        boolean actionSuccess = false;
        if (gcmTokenOK) {
            // mToken is read again from SettingsManager whatever checkAndGetGcmToken found, so a
            // token passed to the constructor is not the one sent.
            mToken = getCustomApplication().getSettingsManager().getFcmId();
            mConfig = getCurrentLocalConfig();
            if (mConfig != null) {
                ConfigurationManager configurationManager = getCustomApplication().getConfigurationManager();
                AppConfiguration serverConfig = configurationManager.downloadServerConfig(mToken);
                if (serverConfig != null) {
                    mConfig.setBreakingNewsEnabled(serverConfig.isBreakingNewsEnabled());
                    mConfig.setNotificationsEnabled(serverConfig.isNotificationsEnabled());
                    List<Topic> serverTopicList = serverConfig.getTopics();
                    if (serverTopicList != null && mConfig.getTopics() != null) {
                        //Bajo los datos del servidor y hago un swap para el tema seleccionado
                        for (Topic prueba : serverTopicList) {
                            String logData = "serverTopicList: " + prueba.getTitle();
                        }
                        // original is true when the displayed list has a row whose topic id is
                        // mTopicId; refreshTopics then adds that topic, and otherwise removes it.
                        boolean original = false;
                        for (int i = 0; i < mTopicList.size(); i++) {
                            BaseSubscriptionItem item = mTopicList.get(i);
                            if (item instanceof SubscriptionRowItem) {
                                SubscriptionRowItem rowItem = (SubscriptionRowItem) item;
                                if (rowItem.getTopic().getId().equals(mTopicId)) {
                                    String logData = "TITLE1: " + rowItem.getTopic().getTitle();
                                    original = true;
                                }
                            }
                        }
                        refreshTopics(serverTopicList, original);
                    }
                    // Runs whenever the server config was downloaded, even when a null topic list
                    // meant no topic edit took place.
                    actionSuccess = sendConfigAndSaveIfSuccess(configurationManager);
                }
            }
        }

        return actionSuccess;
    }

    @Override
    protected void onSuccess(Boolean actionSuccess) {
        // actionSuccess is false when the download or the upload returned null.
        EventBus.publish(this, new TopicToggledEvent(actionSuccess, mTopicId));
    }

}
