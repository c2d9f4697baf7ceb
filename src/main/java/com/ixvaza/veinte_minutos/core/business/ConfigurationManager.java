/*
 * Passes a user's configuration to and from a ConfigurationRepository, with lookups and saves both
 * keyed by user id, and adds no logic of its own.
 */
package com.ixvaza.veinte_minutos.core.business;

import com.ixvaza.veinte_minutos.core.AppConfiguration;
import com.ixvaza.veinte_minutos.core.repository.ConfigurationRepository;

public class ConfigurationManager {
    private ConfigurationRepository mConfigManager;

    public ConfigurationManager(ConfigurationRepository configManager){
        mConfigManager = configManager;
    }

    /**
     * Returns whatever the repository finds for this user id, including null if it returns null.
     */
    public AppConfiguration downloadServerConfig(String userId) {
        return mConfigManager.findById(userId);
    }

    public AppConfiguration sendConfigurationToServer(String userId, AppConfiguration config){
        return mConfigManager.save(userId, config);
    }
}
