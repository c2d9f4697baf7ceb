package com.longtailvideo.jwplayer.player;

import cues.Cue;

import java.util.List;

/**
 * Resolves/rejects JS promises waiting on Java responses.
 */
public interface PromiseBridge {
    void registerCallback();

    void resolvePromise2(String payload);

    void setPlayerProperty(String serializedCues, boolean isSeeking);

    void setCues2(List<Cue> cues);

    void clearCallback();

    void rejectPromise2();
}
