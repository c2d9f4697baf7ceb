// Stand-in for the JW Player SDK's IMA ad configuration (the registry here serves no JW Player
// artifact); no ad is ever requested.
package com.jwplayer.pub.api.configuration.ads.ima;

import com.jwplayer.pub.api.media.ads.AdBreak;
import java.util.List;

public class ImaAdvertisingConfig {
    public static class Builder {
        public Builder schedule(List<AdBreak> schedule) {
            return this;
        }

        public ImaAdvertisingConfig build() {
            return new ImaAdvertisingConfig();
        }
    }
}
