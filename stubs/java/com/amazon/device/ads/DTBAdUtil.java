// Stand-in for Amazon Publisher Services' request helper (see AdRegistration).
package com.amazon.device.ads;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

public class DTBAdUtil {
    public static final DTBAdUtil INSTANCE = new DTBAdUtil();

    public PublisherAdRequest.Builder createPublisherAdRequestBuilder(DTBAdResponse response) {
        return new PublisherAdRequest.Builder();
    }
}
