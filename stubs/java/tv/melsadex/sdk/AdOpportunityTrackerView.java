// Stand-in for the Melsadex in-read ads SDK (the registry here serves no such artifact):
// the view that tracks an ad opportunity; a plain empty view.
package tv.melsadex.sdk;

import android.content.Context;
import android.view.View;

public class AdOpportunityTrackerView extends View {

    public AdOpportunityTrackerView(Context context) {
        super(context);
    }
}
