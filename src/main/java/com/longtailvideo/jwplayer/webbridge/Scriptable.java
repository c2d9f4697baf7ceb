package com.longtailvideo.jwplayer.webbridge;

/**
 * Enables creating javascript to subscribe to events
 */
public interface Scriptable {
    /**
     * @return A string containing JavaScript to handle the bridged events
     */
    String getScript();
}
