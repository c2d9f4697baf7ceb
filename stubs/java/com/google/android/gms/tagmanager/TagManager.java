// Stand-in for Google Tag Manager (play-services-tagmanager is not served here): a container
// load finds no saved or network container and answers with a failed status; the data layer
// keeps what is pushed and sends nothing.
package com.google.android.gms.tagmanager;

import android.content.Context;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

public class TagManager {

    private static TagManager sInstance;
    private final DataLayer mDataLayer = new DataLayer();

    public static synchronized TagManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TagManager();
        }
        return sInstance;
    }

    public void setVerboseLoggingEnabled(boolean enabled) {
    }

    public DataLayer getDataLayer() {
        return mDataLayer;
    }

    public PendingContainer loadContainerPreferNonDefault(String containerId, int defaultContainerResourceId) {
        return new PendingContainer();
    }

    /** What the load hands back: its callback gets a holder whose status is not a success. */
    public static class PendingContainer {
        public void setResultCallback(ResultCallback<ContainerHolder> callback, long time, TimeUnit unit) {
            callback.onResult(new ContainerHolder(new Status(8)));
        }
    }
}
