// Stand-in for the Taboola SDK's entry point (see PublisherInfo).
package com.taboola.android;

public class Taboola {
    public static void init(PublisherInfo info) {
    }

    public static TBLClassicPage getClassicPage(String pageUrl, String pageType) {
        return new TBLClassicPage();
    }
}
