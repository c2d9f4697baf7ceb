/*
 * PlayerStateStore implements this by answering each getter from fields that its event listeners
 * keep current; reset and the setters write those same fields.
 */
package com.longtailvideo.jwplayer.player;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import model.PlayerState;

/**
 * View of the current player configuration and playback state.
 */
public interface PlayerModel {
    PlayerState getState();

    void setConfig(PlayerConfig config);

    void setMuted(boolean muted);

    double getSeekPosition();

    boolean isMuted();

    void reset();

    double getPosition();

    boolean isViewable();

    boolean isPlayerReady();

    PlayerConfig getConfig();
}
