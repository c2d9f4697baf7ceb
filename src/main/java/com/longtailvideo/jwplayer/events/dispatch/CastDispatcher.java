/*
 * Delivers cast events to their listeners on the construction handler; keyed by DisplayEventType,
 * it handles only CAST.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import events.CastEvent;
import events.EventListener;
import events.PlayerEvent;

import listeners.CastListener;

import eventtypes.DisplayEventType;

import java.util.Set;

public final class CastDispatcher extends EventDispatcher<DisplayEventType> {

    public CastDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    final void dispatchToListeners(DisplayEventType type, Set<EventListener> listeners, PlayerEvent event) {
        switch (type) {
            case CAST: {
                CastEvent e = (CastEvent) event;
                // Registration checked each listener against CAST's listener class, which this
                // cast relies on.
                for (EventListener listener : listeners) {
                    ((CastListener) listener).onCast(e);
                }
                break;
            }
        }
    }
}
