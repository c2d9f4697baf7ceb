// Stand-in for the Google+ API of Google Play services (play-services-plus is not served here):
// no API to add, and nobody is signed in.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class Plus {
    public static final Api<Api.ApiOptions.NoOptions> API = null;
    public static final Scope SCOPE_PLUS_LOGIN = new Scope("https://www.googleapis.com/auth/plus.login");
    public static final People PeopleApi = client -> null;

    private Plus() {
    }
}
