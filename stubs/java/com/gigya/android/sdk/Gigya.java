// Stand-in for the Gigya (SAP Customer Data Cloud) SDK, which no registry here serves: no session is
// ever open, so nobody is logged in and account calls answer with an error.
package com.gigya.android.sdk;

import android.app.Application;

import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.network.GigyaError;

public class Gigya<T extends GigyaAccount> {

    private static Gigya<?> sInstance;

    public static void setApplication(Application application) {
    }

    public static void secureActivityWindow(boolean secure) {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <V extends GigyaAccount> Gigya<V> getInstance(Class<V> accountScheme) {
        if (sInstance == null) {
            sInstance = new Gigya<V>();
        }
        return (Gigya<V>) sInstance;
    }

    public void setExternalProvidersPath(String path) {
    }

    public boolean isLoggedIn() {
        return false;
    }

    public void getAccount(GigyaCallback<T> callback) {
        callback.onError(GigyaError.unauthorizedUser());
    }
}
