/*
 * Queues background deletion of incoming notifications. The two static factories build an Intent
 * aimed at this service that carries either a notification id or a group id. onHandleWork reads
 * the Intent back and passes the value to the application's IncomingNotificationManager.
 */
package com.ixvaza.veinte_minutos.core.service;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.ixvaza.veinte_minutos.CoreApplication;
import com.ixvaza.veinte_minutos.core.business.IncomingNotificationManager;

public class DeletePendingNotificationService extends JobIntentService {

    public static final int JOB_ID = 5;

    private static final String TAG = "DeleteNotification";

    private static final String EXTRA_NOTIFICATION_ID = "notificationId";
    private static final String EXTRA_GROUP_ID = "groupId";

    public static Intent deleteNotification(Context context, String notificationId){
        Intent intent = new Intent(context, DeletePendingNotificationService.class );
        intent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);

        return intent;
    }

    public static Intent deleteNotificationGroup(Context context, String groupId){
        Intent intent = new Intent(context, DeletePendingNotificationService.class );
        intent.putExtra(EXTRA_GROUP_ID, groupId);

        return intent;
    }

    protected CoreApplication getCoreApplication(){
        Application application = getApplication();
        return (application != null) ? ((CoreApplication)application) : null;
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // The manager comes from the Application object, cast to CoreApplication.
        IncomingNotificationManager manager = getCoreApplication().getIncomingNotificationManager();

        // The notification id is checked first, so an Intent carrying both extras deletes only
        // that single notification. One carrying neither extra does nothing.
        if(intent.hasExtra(EXTRA_NOTIFICATION_ID)) {
            String tag = intent.getStringExtra(EXTRA_NOTIFICATION_ID);
            // The notification id extra is passed to the manager as the notification's tag.
            manager.deleteNotification(tag);
        }else if(intent.hasExtra(EXTRA_GROUP_ID)) {
            String groupId = intent.getStringExtra(EXTRA_GROUP_ID);
            manager.deleteGroupNotifications(groupId);
        }
    }
}
