/*
 * Carries a downloaded AppConfiguration together with a separate result flag.
 */
package com.ixvaza.veinte_minutos.event;

import com.ixvaza.veinte_minutos.core.AppConfiguration;

public class AppConfigurationDownloadedEvent extends BaseEvent {

    private AppConfiguration mConfig;
    private boolean mResult;

    public AppConfigurationDownloadedEvent(AppConfiguration config, boolean result) {
        mConfig = config;
        mResult = result;
    }

    public AppConfiguration getConfig() {
        return mConfig;
    }

    public boolean getResult() {
        return mResult;
    }

    /**
     * Validity depends only on the config. An event with a config and result false still counts as
     * valid.
     */
    @Override
    public boolean isValid() {
        return mConfig != null;
    }
}
