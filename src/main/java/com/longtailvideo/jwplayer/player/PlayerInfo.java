/*
 * Supplies a name and a version string for the player.
 */
package com.longtailvideo.jwplayer.player;

public interface PlayerInfo {
    String getName();

    String getVersion();
}
