// Stand-in for the comScore SDK's configuration (see Analytics): the registered publishers.
package com.comscore;

import java.util.HashMap;
import java.util.Map;

public class Configuration {

    private final Map<String, PublisherConfiguration> mClients = new HashMap<>();

    public void addClient(PublisherConfiguration configuration) {
        mClients.put(configuration.getPublisherId(), configuration);
    }

    public PublisherConfiguration getPublisherConfiguration(String publisherId) {
        return mClients.get(publisherId);
    }
}
