// Stand-in for the JW Player SDK's event listener (the registry here serves no JW Player artifact).
package com.jwplayer.pub.api.events.listeners;

public interface EventListener {
    void onEvent(Object event);
}
