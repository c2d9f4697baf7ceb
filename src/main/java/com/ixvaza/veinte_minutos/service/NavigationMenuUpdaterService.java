/*
 * Makes sure the application holds a navigation menu and hands it to the requester. onHandleWork
 * reuses the menu cached on the application and downloads one only when none is cached. It then
 * publishes a MenuUpdatedEvent carrying the menu and the requester id given to start().
 */
package com.ixvaza.veinte_minutos.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.ixvaza.veinte_minutos.CustomApplication;
import com.ixvaza.veinte_minutos.core.NavigationMenu;
import com.ixvaza.veinte_minutos.event.MenuUpdatedEvent;

public class NavigationMenuUpdaterService extends BaseIntentService {

    private static final String TAG = "NavigationMenuUpdater";
    private static final String EXTRA_REQUESTER_ID = "requesterId";
    private static final int JOB_ID = 4;

    public static void start(Context context, String requesterId) {
        Intent intent = new Intent(context, NavigationMenuUpdaterService.class);
        intent.putExtra(EXTRA_REQUESTER_ID, requesterId);
        JobIntentService.enqueueWork(context, NavigationMenuUpdaterService.class, JOB_ID, intent);
    }

    public NavigationMenuUpdaterService() {
        super(TAG);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        CustomApplication app = getCustomApplication();
        NavigationMenu navigationMenu = app.getNavigationMenu();
        // A cached menu is never refreshed here; only a missing one triggers a download.
        if (navigationMenu == null) {
            navigationMenu = app.getNavigationMenuManager().download();
            // Only a menu with at least one item is cached, so a failed or empty download leaves
            // the cache unset and the next job downloads again. The event below still carries the
            // downloaded menu, which may be null or empty.
            if (navigationMenu != null && navigationMenu.getItems() != null && navigationMenu.getItems().size() > 0) {
                app.setNavigationMenu(navigationMenu);
            }
        }

        if (intent != null) {
            String requesterId = intent.getStringExtra(EXTRA_REQUESTER_ID);
            publish(new MenuUpdatedEvent(navigationMenu, requesterId));
        } else {
            Log.w(TAG, "Received null intent");
        }
    }
}
