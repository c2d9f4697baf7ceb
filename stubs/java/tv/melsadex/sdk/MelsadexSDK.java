// Stand-in for the Melsadex in-read ads SDK (the registry here serves no such artifact):
// placements that request an ad get no fill, so no ad is ever shown.
package tv.melsadex.sdk;

import android.content.Context;

public final class MelsadexSDK {

    private MelsadexSDK() {
    }

    public static InReadPlacement createInReadPlacement(Context context, int placementId) {
        return new InReadPlacement();
    }
}
