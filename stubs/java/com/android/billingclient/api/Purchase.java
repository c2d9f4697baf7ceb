// Stand-in for Google Play Billing's purchase (see BillingClient; it never yields one).
package com.android.billingclient.api;

public class Purchase {
    private String purchaseToken;

    public String getPurchaseToken() { return purchaseToken; }
}
