// Stand-in for the Google Mobile Ads SDK's PublisherAdRequest (see AdListener): the custom
// targeting of a request.
package com.google.android.gms.ads.doubleclick;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class PublisherAdRequest {

    private final Bundle mCustomTargeting;

    private PublisherAdRequest(Bundle customTargeting) {
        mCustomTargeting = customTargeting;
    }

    public Bundle getCustomTargeting() {
        return mCustomTargeting;
    }

    public static class Builder {
        private final Bundle mCustomTargeting = new Bundle();

        public Builder addCustomTargeting(String key, List<String> values) {
            mCustomTargeting.putStringArrayList(key, new ArrayList<>(values));
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(mCustomTargeting);
        }
    }
}
