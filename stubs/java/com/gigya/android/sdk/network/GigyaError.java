// Stand-in for the Gigya SDK's error (see com.gigya.android.sdk.Gigya): its code, message and the
// answer's JSON (errorCode, localizedMessage, statusCode, validationErrors).
package com.gigya.android.sdk.network;

public class GigyaError {

    private final int mErrorCode;
    private final String mLocalizedMessage;
    private final String mData;

    public GigyaError(int errorCode, String localizedMessage) {
        this(errorCode, localizedMessage, "{\"errorCode\":" + errorCode + ",\"localizedMessage\":\"" + localizedMessage + "\"}");
    }

    private GigyaError(int errorCode, String localizedMessage, String data) {
        mErrorCode = errorCode;
        mLocalizedMessage = localizedMessage;
        mData = data;
    }

    public static GigyaError unauthorizedUser() {
        return new GigyaError(403005, "Unauthorized user");
    }

    /** An error whose JSON holds the code, the message, the HTTP status and the given extra members. */
    public static GigyaError fromJson(int errorCode, String localizedMessage, String extraMembers) {
        return new GigyaError(errorCode, localizedMessage, "{\"errorCode\":" + errorCode + ",\"localizedMessage\":\""
                + localizedMessage + "\",\"statusCode\":" + (errorCode / 1000) + extraMembers + "}");
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getLocalizedMessage() {
        return mLocalizedMessage;
    }

    public String getData() {
        return mData;
    }
}
