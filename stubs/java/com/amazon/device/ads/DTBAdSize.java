// Stand-in for Amazon Publisher Services' ad size (see AdRegistration).
package com.amazon.device.ads;

public class DTBAdSize {
    public DTBAdSize(int width, int height, String slotUuid) {
    }
}
