// Stand-in for the Gigya SDK's pending-registration resolver (see com.gigya.android.sdk.Gigya).
package com.gigya.android.sdk.interruption;

import java.util.Map;

public interface IPendingRegistrationResolver {
    void setAccount(Map<String, Object> params);
}
