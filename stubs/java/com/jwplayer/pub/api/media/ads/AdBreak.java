// Stand-in for the JW Player SDK's ad break (the registry here serves no JW Player artifact).
package com.jwplayer.pub.api.media.ads;

public class AdBreak {
    public static class Builder {
        public Builder tag(String tag) {
            return this;
        }

        public Builder offset(String offset) {
            return this;
        }

        public AdBreak build() {
            return new AdBreak();
        }
    }
}
