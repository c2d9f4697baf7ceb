/*
 * Delivers seek range events to their listeners on the construction handler, keyed by
 * SeekEventType.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import events.EventListener;
import events.PlayerEvent;

import java.util.Set;

import coreevents.SeekEventType;
import coreevents.SeekRangeEvent;
import coreevents.SeekRangeListener;

public final class SeekDispatcher extends EventDispatcher<SeekEventType> {

    public SeekDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    final void dispatchToListeners(SeekEventType type, Set<EventListener> listeners, PlayerEvent event) {
        switch (type){
            case PLAYLIST_ITEM_TRANSITION: {
                // No listener callback is invoked for this event type.
                for (EventListener listener : listeners) {
                }
                break;
            }
            // SEEK_RANGE is the only case here that calls a listener; the event must be a
            // SeekRangeEvent, or the cast throws on the handler thread.
            case SEEK_RANGE: {
                SeekRangeEvent e = (SeekRangeEvent) event;
                for (EventListener listener : listeners) {
                    ((SeekRangeListener) listener).onSeekRange(e);
                }
                break;
            }
        }
    }
}
