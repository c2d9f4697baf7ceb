// Stand-in for the JW Player SDK's event types (the registry here serves no JW Player artifact).
package com.jwplayer.pub.api.events;

public enum EventType {
    PLAY, COMPLETE
}
