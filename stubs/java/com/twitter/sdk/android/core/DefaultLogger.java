// Stand-in for Twitter Kit's logger (see TwitterAuthConfig).
package com.twitter.sdk.android.core;

public class DefaultLogger {
    public DefaultLogger(int logLevel) {
    }
}
