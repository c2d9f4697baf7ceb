package host;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A device with Google Play services (Robolectric's has none), for program B: the check that decides
 * whether the splash reads remote config and checks for updates answers SUCCESS. Needs
 * {@code instrumentedPackages = "com.google.android.gms.common"} next to it in {@code @Config}.
 */
@Implements(GoogleApiAvailability.class)
public class ShadowPlayServices {

    @Implementation
    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
