// Stand-in for the Gigya SDK's conflicting-accounts model (see com.gigya.android.sdk.Gigya).
package com.gigya.android.sdk.interruption.link.models;

import java.util.ArrayList;
import java.util.List;

public class ConflictingAccounts {

    private String loginID;
    private List<String> loginProviders = new ArrayList<>();

    public String getLoginID() {
        return loginID;
    }

    public List<String> getLoginProviders() {
        return loginProviders;
    }
}
