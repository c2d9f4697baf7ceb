// Stand-in for the Gigya SDK's API answer (see com.gigya.android.sdk.Gigya).
package com.gigya.android.sdk.api;

public class GigyaApiResponse {

    private final int mStatusCode;
    private final String mJson;

    public GigyaApiResponse(int statusCode, String json) {
        mStatusCode = statusCode;
        mJson = json;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public String asJson() {
        return mJson;
    }
}
