// Stand-in for the Gigya SDK's phone model (see com.gigya.android.sdk.Gigya).
package com.gigya.android.sdk.account.models;

public class Phone {

    private String number;

    public String getNumber() { return number; }

    public void setNumber(String number) { this.number = number; }
}
