// Stand-in for the Melsadex in-read ads SDK (the registry here serves no such artifact):
// what a placement reports to its requester.
package tv.melsadex.sdk;

import tv.melsadex.sdk.renderer.InReadAdView;

public interface InReadAdViewListener {
    void adOpportunityTrackerView(AdOpportunityTrackerView trackerView);

    void onAdReceived(InReadAdView ad, AdRatio adRatio);

    void onAdRatioUpdate(AdRatio adRatio);
}
