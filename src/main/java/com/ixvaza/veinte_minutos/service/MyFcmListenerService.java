/*
 * Receives Firebase Cloud Messaging callbacks. Each incoming message is parsed into an
 * IncomingNotification, saved, and shown together with the stored notifications of its group, and
 * each new registration token is stored in settings. The flow matches the HMS push service, using
 * Firebase's message type.
 */
package com.ixvaza.veinte_minutos.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixvaza.veinte_minutos.CustomApplication;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.core.IncomingNotification;
import com.ixvaza.veinte_minutos.core.business.IncomingNotificationManager;
import com.ixvaza.veinte_minutos.core.parser.IncomingNotificationParser;
import com.ixvaza.veinte_minutos.helper.NotificationHelper;

import java.util.List;

public class MyFcmListenerService extends FirebaseMessagingService {

    private static final String TAG = "MyFcmListenerService";

    private CustomApplication getCustomApplication() {
        return (CustomApplication) getApplication();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        IncomingNotificationManager incomingNotificationManager = getCustomApplication().getIncomingNotificationManager();
        IncomingNotification incomingNotification = IncomingNotificationParser.parse(remoteMessage, getString(R.string.click_to_see_notification));

        incomingNotificationManager.save(incomingNotification);
        // Loaded after save, so the newly stored message is part of its group's list.
        List<IncomingNotification> notifications = incomingNotificationManager.getGroupNotifications(
                incomingNotification.getGroup().getId());

        NotificationHelper notificationHelper = new NotificationHelper();
        notificationHelper.createNotificationChannel(this);
        notificationHelper.sendNotification(this, incomingNotification, notifications);
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // Unlike the HMS token path, the token is stored without an emptiness check.
        getCustomApplication().getSettingsManager().setFcmId(s);
    }

}
