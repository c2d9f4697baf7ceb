// Stand-in for the Gigya SDK's conflicting-accounts model (see com.gigya.android.sdk.Gigya).
package com.gigya.android.sdk.interruption.link.models;

public class ConflictingAccounts {

    private String loginID;

    public String getLoginID() {
        return loginID;
    }
}
