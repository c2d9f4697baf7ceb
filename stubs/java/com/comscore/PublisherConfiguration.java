// Stand-in for the comScore SDK's publisher configuration (see Analytics): an id and its labels.
package com.comscore;

import java.util.HashMap;
import java.util.Map;

public class PublisherConfiguration {

    private final String mPublisherId;
    private final Map<String, String> mLabels = new HashMap<>();

    private PublisherConfiguration(String publisherId) {
        mPublisherId = publisherId;
    }

    public String getPublisherId() {
        return mPublisherId;
    }

    /**
     * The labels are only kept here; comScore sends persistent labels with its measurements.
     */
    public void setPersistentLabel(String name, String value) {
        mLabels.put(name, value);
    }

    public static class Builder {
        private String mPublisherId;

        public Builder publisherId(String publisherId) {
            mPublisherId = publisherId;
            return this;
        }

        public PublisherConfiguration build() {
            return new PublisherConfiguration(mPublisherId);
        }
    }
}
