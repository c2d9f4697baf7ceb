// Stand-in for the JW Player SDK's PlayEvent (the registry here serves no JW Player artifact).
package com.jwplayer.pub.api.events;

public class PlayEvent {
}
