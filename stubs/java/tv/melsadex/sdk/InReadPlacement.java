// Stand-in for the Melsadex in-read ads SDK (the registry here serves no such artifact):
// an in-read placement whose requests get no fill: the listener is never called.
package tv.melsadex.sdk;

public final class InReadPlacement {

    InReadPlacement() {
    }

    public void requestAd(AdRequestSettings settings, InReadAdViewListener listener) {
        // No fill: no ad and no tracker view reach the listener.
    }
}
