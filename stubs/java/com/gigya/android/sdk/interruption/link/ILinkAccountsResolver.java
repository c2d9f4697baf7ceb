// Stand-in for the Gigya SDK's account-linking resolver (see com.gigya.android.sdk.Gigya).
package com.gigya.android.sdk.interruption.link;

import com.gigya.android.sdk.interruption.link.models.ConflictingAccounts;

public interface ILinkAccountsResolver {
    ConflictingAccounts getConflictingAccounts();

    void linkToSite(String loginID, String password);

    void linkToSocial(String provider);
}
