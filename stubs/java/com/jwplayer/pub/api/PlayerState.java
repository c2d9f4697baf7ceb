// Stand-in for the JW Player SDK's player states (the registry here serves no JW Player artifact).
package com.jwplayer.pub.api;

public enum PlayerState {
    IDLE, PLAYING
}
