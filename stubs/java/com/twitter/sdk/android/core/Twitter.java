// Stand-in for Twitter Kit's entry point (see TwitterAuthConfig): keeps its configuration.
package com.twitter.sdk.android.core;

public class Twitter {
    private static TwitterConfig sConfig;

    public static void initialize(TwitterConfig config) {
        sConfig = config;
    }
}
