// Stand-in for the Melsadex in-read ads SDK (the registry here serves no such artifact):
// the view that renders an in-read ad; a plain empty frame.
package tv.melsadex.sdk.renderer;

import android.content.Context;
import android.widget.FrameLayout;

public class InReadAdView extends FrameLayout {

    public InReadAdView(Context context) {
        super(context);
    }
}
