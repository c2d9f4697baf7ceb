// Stand-in for the Gigya SDK's error (see com.gigya.android.sdk.Gigya).
package com.gigya.android.sdk.network;

public class GigyaError {

    private final int mErrorCode;
    private final String mLocalizedMessage;

    public GigyaError(int errorCode, String localizedMessage) {
        mErrorCode = errorCode;
        mLocalizedMessage = localizedMessage;
    }

    public static GigyaError unauthorizedUser() {
        return new GigyaError(403005, "Unauthorized user");
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getLocalizedMessage() {
        return mLocalizedMessage;
    }
}
