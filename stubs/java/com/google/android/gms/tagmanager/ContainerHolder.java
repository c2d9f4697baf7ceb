// Stand-in for Google Tag Manager's ContainerHolder (see TagManager).
package com.google.android.gms.tagmanager;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class ContainerHolder implements Result {

    public interface ContainerAvailableListener {
        void onContainerAvailable(ContainerHolder containerHolder, String containerVersion);
    }

    private final Status mStatus;
    private final Container mContainer = new Container();

    ContainerHolder(Status status) {
        mStatus = status;
    }

    @Override
    public Status getStatus() {
        return mStatus;
    }

    public Container getContainer() {
        return mContainer;
    }

    /**
     * Ignores the listener; Tag Manager calls it when a newer container becomes available.
     */
    public void setContainerAvailableListener(ContainerAvailableListener listener) {
    }
}
