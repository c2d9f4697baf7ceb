/*
 * Forwards seek, seeked and time events to listeners, chosen by SeekEventType. Like the playback
 * dispatcher, it extends FilteredEventDispatcher with the playlist and ad dispatchers and
 * overrides invokeListeners. Each case casts the event once and calls one method on every
 * listener.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import eventtypes.SeekEventType;

import events.EventListener;
import events.PlayerEvent;
import events.SeekEvent;
import events.SeekedEvent;
import events.TimeEvent;

import listeners.SeekListener;
import listeners.SeekedListener;
import listeners.TimeListener;

import java.util.Set;

public final class SeekEventDispatcher extends FilteredEventDispatcher {

    public SeekEventDispatcher(Handler handler, PlaylistEventDispatcher playlistDispatcher, AdEventDispatcher adDispatcher) {
        // The type array given to the superclass is empty, whereas the playback dispatcher lists
        // ERROR and WARNING.
        super(handler, playlistDispatcher, adDispatcher, new SeekEventType[0]);
    }

    @Override
    final void invokeListeners(Enum inner, Set set, PlayerEvent event) {
        PlayerEvent playerEvent = event;
        switch ((SeekEventType) inner) {
            case SEEK:
                SeekEvent seekEvent = (SeekEvent) playerEvent;
                for (EventListener listener : (Set<EventListener>) set) {
                    ((SeekListener) listener).onSeek(seekEvent);
                }
                return;
            case SEEKED:
                SeekedEvent seekedEvent = (SeekedEvent) playerEvent;
                for (EventListener listener : (Set<EventListener>) set) {
                    ((SeekedListener) listener).onSeeked(seekedEvent);
                }
                return;
            // TIME events are dispatched here alongside the two seek types, not by the playback
            // dispatcher, which has no TIME case.
            case TIME:
                TimeEvent timeEvent = (TimeEvent) playerEvent;
                for (EventListener listener : (Set<EventListener>) set) {
                    ((TimeListener) listener).onTime(timeEvent);
                }
                return;
            default:
                return;
        }
    }
}
