// Stand-in for the Taboola SDK's unit listener (see com.taboola.android.TBLClassicUnit).
package com.taboola.android.listeners;

public abstract class TBLClassicListener {

    public void onAdReceiveFail(String error) {
    }
}
