package com.longtailvideo.jwplayer.player;

/**
 * Implementation of {@link PlayerInfo} that returns empty strings.
 */
public final class EmptyPlayerInfo implements PlayerInfo {

    @Override
    public final String getName() {
        return "";
    }

    @Override
    public final String getVersion() {
        return "";
    }
}
