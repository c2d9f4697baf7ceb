/*
 * Handles push messaging through HMS Push: it fetches and stores the push token and turns incoming
 * messages into system notifications grouped with earlier ones. Token retrieval goes through
 * saveToken, which is called directly, on a new thread via saveTokenAsync, or through
 * checkAndSaveToken only when no token is stored. onNewToken stores tokens the push service hands
 * over. onMessageReceived parses each message, saves it, loads the stored notifications of its
 * group and passes them to the notification helper.
 */
package com.ixvaza.veinte_minutos.service;

import android.text.TextUtils;
import android.util.Log;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.ixvaza.veinte_minutos.CustomApplication;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.core.IncomingNotification;
import com.ixvaza.veinte_minutos.core.business.IncomingNotificationManager;
import com.ixvaza.veinte_minutos.core.parser.IncomingNotificationParser;
import com.ixvaza.veinte_minutos.helper.NotificationHelper;

import java.util.List;

public class HMSPushService extends HmsMessageService {

    private static final String TAG = "HMSPushService";

    /**
     * A stored, non-empty token is kept as is and no request is made.
     */
    public static void checkAndSaveToken(CustomApplication application) {
        String token = application.getSettingsManager().getHMSPushId();
        if (TextUtils.isEmpty(token)) {
            saveToken(application);
        }
    }

    private CustomApplication getCustomApplication() {
        return (CustomApplication) getApplication();
    }

    /**
     * getToken is a blocking call; saveTokenAsync wraps this method in a new thread. An
     * ApiException is only logged, and an empty token is not stored, so both leave the saved token
     * unchanged.
     */
    public static void saveToken(final CustomApplication application) {
        try {
            String appId = AGConnectServicesConfig.fromContext(application).getString("client/app_id");
            String token = HmsInstanceId.getInstance(application).getToken(appId, "HCM");
            // Logs only whether the token is empty, keeping the token value itself out of the log.
            Log.i(TAG, "get token, empty: " + TextUtils.isEmpty(token));

            if (!TextUtils.isEmpty(token)) {
                application.getSettingsManager().setHMSPushId(token);
            }
        } catch (ApiException e) {
            Log.e(TAG, "get token failed, " + e);
        }
    }

    public static void saveTokenAsync(final CustomApplication application) {
        new Thread() {
            @Override
            public void run() {
                saveToken(application);
            }
        }.start();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        if (message == null) {
            Log.e(TAG, "Received message entity is null!");
            return;
        }

        IncomingNotificationManager incomingNotificationManager = getCustomApplication().getIncomingNotificationManager();
        IncomingNotification incomingNotification = IncomingNotificationParser.parse(message, getString(R.string.click_to_see_notification));

        incomingNotificationManager.save(incomingNotification);
        // Read after save, so the group list already includes this message when it reaches the
        // notification helper.
        List<IncomingNotification> notifications = incomingNotificationManager.getGroupNotifications(
                incomingNotification.getGroup().getId());

        NotificationHelper notificationHelper = new NotificationHelper();
        // The channel is created before each send, since Android 8.0 and later need a channel
        // before a notification can be posted.
        notificationHelper.createNotificationChannel(this);
        notificationHelper.sendNotification(this, incomingNotification, notifications);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        if (!TextUtils.isEmpty(token)) {
            getCustomApplication().getSettingsManager().setHMSPushId(token);
            // The token is also registered with HiAnalytics; an empty token changes neither
            // settings nor analytics.
            HiAnalytics.getInstance(this).setPushToken(token);
        }
    }

}
