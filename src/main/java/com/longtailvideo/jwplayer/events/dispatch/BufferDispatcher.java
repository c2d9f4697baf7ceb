/*
 * Delivers buffer change events to their listeners on the construction handler; it is keyed by
 * ErrorEventType and handles only BUFFER_CHANGE, so other constants produce no callback.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import events.BufferChangeEvent;
import events.EventListener;
import events.PlayerEvent;

import listeners.BufferChangeListener;

import eventtypes.ErrorEventType;

import java.util.Set;

public final class BufferDispatcher extends EventDispatcher<ErrorEventType> {

    public BufferDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    final void dispatchToListeners(ErrorEventType type, Set<EventListener> listeners, PlayerEvent event) {
        switch (type) {
            case BUFFER_CHANGE: {
                BufferChangeEvent e = (BufferChangeEvent) event;
                // Listeners run in the order they were first added; adding a listener already
                // present does not move it or call it twice.
                for (EventListener listener : listeners) {
                    ((BufferChangeListener) listener).onBufferChange(e);
                }
                break;
            }
        }
    }
}
