// Stand-in for the JW Player SDK's player interface (the registry here serves no JW Player artifact):
// it plays nothing, so it stays idle and no event ever reaches a listener.
package com.jwplayer.pub.api;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.listeners.EventListener;

public interface JWPlayer {
    void setup(PlayerConfig config);

    void stop();

    void pause();

    void release(boolean all);

    PlayerState getState();

    void addListener(EventType type, EventListener listener);
}
