/*
 * Shared set of cue listeners that HlsCueManager walks when an HLS cue fires.
 */
package com.longtailvideo.jwplayer.metadata;

import listeners.CueListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class CueListenerRegistry {

    public Set<CueListener> listeners = new CopyOnWriteArraySet<>();
}
