// Stand-in for the Compass analytics tracker SDK (a renamed SDK that no registry serves): it
// records nothing.
package com.galrerel.compass.tracker;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.galrerel.compass.core.model.compass.UserType;

public class CompassTracking {

    private static final CompassTracking INSTANCE = new CompassTracking();

    public static CompassTracking initialize(Context context, String accountId) {
        return INSTANCE;
    }

    public static CompassTracking getInstance() {
        return INSTANCE;
    }

    public void stopTracking() {
    }

    public void setUserConsent(boolean consent) {
    }

    public void trackConversion(String conversion) {
    }

    public void setSiteUserId(String userId) {
    }

    public void setUserType(UserType userType) {
    }

    public void setPageVar(String name, String value) {
    }

    public void trackNewPage(String url, RecyclerView recyclerView) {
    }
}
