package com.talrelio.mobile.android.dorvolin.app

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * A device with Google Play services (Robolectric's has none): the check that decides whether
 * the splash reads remote config and checks for updates answers SUCCESS.
 */
@Implements(GoogleApiAvailability::class)
class ShadowPlayServices {

    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}
