/*
 * Keeps one AnalyticsListener attached to whichever provider is active. It registers with the
 * PlayerProvider when built, and on each provider change it detaches the listener from the old
 * provider before attaching it to the new one.
 */
package com.longtailvideo.jwplayer.metadata;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.longtailvideo.jwplayer.core.provider.ActiveProvider;

import providers.PlayerProvider;

public final class AnalyticsBinder implements PlayerProvider.ProviderListener {

    public AnalyticsListener analyticsListener;
    public ActiveProvider currentPlayer;
    public PlayerProvider source;

    public AnalyticsBinder(PlayerProvider provider) {
        this.source = provider;
        provider.addListener(this);
    }

    @Override
    public final void onProviderChanged(ActiveProvider activeProvider) {
        if (currentPlayer != null) {
            // The old provider's listener is cleared first, so analyticsListener no longer hears
            // that provider.
            currentPlayer.getAnalytics().setListener((AnalyticsListener) null);
        }

        currentPlayer = activeProvider;
        // analyticsListener is read only here, so assigning it later takes effect at the next
        // provider change.
        currentPlayer.getAnalytics().setListener(analyticsListener);
    }
}
