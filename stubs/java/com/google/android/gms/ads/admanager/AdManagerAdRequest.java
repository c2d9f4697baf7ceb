// Stand-in for the Google Mobile Ads SDK's Ad Manager request (see AdManagerAdView): it keeps the
// targeting it is given.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AdManagerAdRequest {

    private final Bundle mCustomTargeting;
    private final String mPublisherProvidedId;

    AdManagerAdRequest(Builder builder) {
        mCustomTargeting = builder.mCustomTargeting;
        mPublisherProvidedId = builder.mPublisherProvidedId;
    }

    public Bundle getCustomTargeting() {
        return mCustomTargeting;
    }

    public String getPublisherProvidedId() {
        return mPublisherProvidedId;
    }

    public static class Builder {
        private final Bundle mCustomTargeting = new Bundle();
        private String mPublisherProvidedId;

        public Builder setPublisherProvidedId(String id) {
            mPublisherProvidedId = id;
            return this;
        }

        public Builder addCustomTargeting(String key, String value) {
            mCustomTargeting.putString(key, value);
            return this;
        }

        public Builder addCustomTargeting(String key, List<String> values) {
            mCustomTargeting.putStringArrayList(key, new ArrayList<>(values));
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
