/*
 * Delivers audio track list and audio track change events to their listeners on the construction
 * handler, using the base class's per-type listener sets and posting.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import events.AudioTrackChangedEvent;
import events.AudioTracksEvent;
import events.EventListener;
import events.PlayerEvent;

import listeners.AudioTrackChangedListener;
import listeners.AudioTracksListener;

import eventtypes.BufferEventType;

import java.util.Set;

public final class AudioTrackDispatcher extends EventDispatcher<BufferEventType> {

    public AudioTrackDispatcher(Handler handler) {
        super(handler);
    }

    /**
     * Keyed by BufferEventType, yet only the two audio track constants have cases; any other
     * constant dispatched here reaches no listener.
     */
    @Override
    final void dispatchToListeners(BufferEventType type, Set<EventListener> listeners, PlayerEvent event) {
        switch (type) {
            case AUDIO_TRACKS: {
                AudioTracksEvent e = (AudioTracksEvent) event;
                for (EventListener listener : listeners) {
                    ((AudioTracksListener) listener).onAudioTracks(e);
                }
                break;
            }
            case AUDIO_TRACK_CHANGED: {
                AudioTrackChangedEvent e = (AudioTrackChangedEvent) event;
                for (EventListener listener : listeners) {
                    ((AudioTrackChangedListener) listener).onAudioTrackChanged(e);
                }
                break;
            }
        }
    }
}
