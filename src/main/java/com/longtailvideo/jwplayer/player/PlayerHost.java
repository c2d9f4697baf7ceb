/*
 * Contract for a host that accepts cues, exposes a JsExecutor, resets, and returns its
 * PlayerConfig.
 */
package com.longtailvideo.jwplayer.player;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import cues.Cue;

import java.util.List;

public interface PlayerHost {
    void setCues(List<Cue> cues);

    JsExecutor getPromises();

    void reset();

    PlayerConfig getConfig();
}
