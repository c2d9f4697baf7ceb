// Stand-in for the JW Player SDK's related-videos configuration (the registry here serves no JW
// Player artifact).
package com.jwplayer.pub.api.configuration;

public class RelatedConfig {
    public static class Builder {
        public Builder file(String file) {
            return this;
        }

        public Builder autoplayTimer(int seconds) {
            return this;
        }

        public Builder onComplete(String action) {
            return this;
        }

        public RelatedConfig build() {
            return new RelatedConfig();
        }
    }
}
