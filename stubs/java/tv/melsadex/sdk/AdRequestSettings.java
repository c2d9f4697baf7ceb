// Stand-in for the Melsadex in-read ads SDK (the registry here serves no such artifact):
// the settings of an ad request.
package tv.melsadex.sdk;

public final class AdRequestSettings {

    private final String pageSlotUrl;

    private AdRequestSettings(String pageSlotUrl) {
        this.pageSlotUrl = pageSlotUrl;
    }

    public static final class Builder {
        private String pageSlotUrl;

        public Builder pageSlotUrl(String url) {
            this.pageSlotUrl = url;
            return this;
        }

        public AdRequestSettings build() {
            return new AdRequestSettings(pageSlotUrl);
        }
    }
}
