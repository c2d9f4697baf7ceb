// Stand-in for the Gigya SDK's account model (see com.gigya.android.sdk.Gigya).
package com.gigya.android.sdk.account.models;

public class GigyaAccount {

    private String UID;
    private Profile profile;

    public String getUID() {
        return UID;
    }

    public Profile getProfile() {
        return profile;
    }
}
