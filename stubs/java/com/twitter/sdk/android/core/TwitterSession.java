// Stand-in for Twitter Kit's TwitterSession (see TwitterAuthConfig).
package com.twitter.sdk.android.core;

public class TwitterSession {
    private final TwitterAuthToken mAuthToken;
    private final long mUserId;

    /**
     * Unlike Twitter Kit's TwitterSession, this constructor takes no user name, and the class
     * keeps none.
     */
    public TwitterSession(TwitterAuthToken authToken, long userId) {
        mAuthToken = authToken;
        mUserId = userId;
    }

    public TwitterAuthToken getAuthToken() {
        return mAuthToken;
    }

    public long getUserId() {
        return mUserId;
    }
}
