// Stand-in for the Didomi consent SDK (not served here): it is ready as soon as it is initialised,
// and no consent has been given.
package io.didomi.sdk;

import io.didomi.sdk.models.UserStatus;

import android.app.Activity;
import android.app.Application;

import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class Didomi {

    public interface OnReadyListener {
        void call() throws Exception;
    }

    private static final Didomi INSTANCE = new Didomi();

    private boolean mReady;
    private final List<EventListener> mListeners = new ArrayList<>();

    public static Didomi getInstance() {
        return INSTANCE;
    }

    public void initialize(Application application, String apiKey, String localConfigurationPath,
                           String remoteConfigurationUrl, String providerId, boolean disableDidomiRemoteConfig) {
        // This stub is ready at once; the Didomi SDK becomes ready only after loading its
        // configuration.
        mReady = true;
    }

    public void initialize(Application application, DidomiInitializeParameters parameters) {
        mReady = true;
    }

    public void onReady(OnReadyListener listener) throws Exception {
        // A listener given before initialisation is dropped here, whereas Didomi calls it once
        // ready.
        if (mReady) {
            listener.call();
        }
    }

    public void addEventListener(EventListener listener) {
        mListeners.add(listener);
    }

    /** No consent notice or preferences screen is shown. */
    public void setupUI(Activity activity) {
    }

    public void showPreferences(Activity activity) throws DidomiNotReadyException {
        checkReady();
    }

    public String getQueryStringForWebView() throws DidomiNotReadyException {
        checkReady();
        return "";
    }

    /** The purposes that need consent; this stand-in knows of none. */
    public Set<String> getRequiredPurposeIds() throws DidomiNotReadyException {
        checkReady();
        return Collections.emptySet();
    }

    public Set<String> getEnabledPurposeIds() throws DidomiNotReadyException {
        checkReady();
        return Collections.emptySet();
    }

    private void checkReady() throws DidomiNotReadyException {
        if (!mReady) {
            throw new DidomiNotReadyException();
        }
    }

    public UserStatus getUserStatus() throws DidomiNotReadyException {
        if (!mReady) {
            throw new DidomiNotReadyException();
        }
        return new UserStatus();
    }
}
