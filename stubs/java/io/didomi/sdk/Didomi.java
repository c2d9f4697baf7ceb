// Stand-in for the Didomi consent SDK (not served here): it is ready as soon as it is initialised,
// and no consent has been given.
package io.didomi.sdk;

import android.app.Application;

public class Didomi {

    public interface OnReadyListener {
        void call() throws Exception;
    }

    private static final Didomi INSTANCE = new Didomi();

    private boolean mReady;

    public static Didomi getInstance() {
        return INSTANCE;
    }

    public void initialize(Application application, String apiKey, String localConfigurationPath,
                           String remoteConfigurationUrl, String providerId, boolean disableDidomiRemoteConfig) {
        mReady = true;
    }

    public void initialize(Application application, DidomiInitializeParameters parameters) {
        mReady = true;
    }

    public void onReady(OnReadyListener listener) throws Exception {
        if (mReady) {
            listener.call();
        }
    }
}
