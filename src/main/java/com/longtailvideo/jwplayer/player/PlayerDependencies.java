/*
 * Immutable bundle of the player context, layout controller, player provider and playback
 * controller, all set once in the constructor and read through public final fields.
 */
package com.longtailvideo.jwplayer.player;

import controllers.LayoutController;
import controllers.PlaybackController;

import providers.PlayerProvider;

public final class PlayerDependencies {
    public final PlayerContext playerContext;
    public final LayoutController layout;
    public final PlayerProvider analytics;
    public final PlaybackController events;

    public PlayerDependencies(PlayerContext playerContext, LayoutController layout, PlayerProvider analytics, PlaybackController events) {
        this.playerContext = playerContext;
        this.layout = layout;
        this.analytics = analytics;
        this.events = events;
    }
}
