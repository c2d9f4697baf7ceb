// Stand-in for Amazon Publisher Services' bid response (see AdRegistration).
package com.amazon.device.ads;

public class DTBAdResponse {
}
