/*
 * Delivers open and close events to their listeners on the handler given at construction, keyed by
 * ConnectionEventType.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import events.CloseEvent;
import events.EventListener;
import events.OpenEvent;
import events.PlayerEvent;

import listeners.CloseListener;
import listeners.OpenListener;

import eventtypes.ConnectionEventType;

import java.util.Set;

public final class PlayerStateDispatcher extends EventDispatcher<ConnectionEventType> {

    public PlayerStateDispatcher(Handler handler) {
        super(handler);
    }

    /**
     * An OPEN followed at once by a CLOSE reaches listeners in that order, since each is a
     * separate post to the same handler and the handler runs posts in sequence.
     */
    @Override
    final void dispatchToListeners(ConnectionEventType type, Set<EventListener> listeners, PlayerEvent event) {
        switch (type) {
            case OPEN: {
                OpenEvent e = (OpenEvent) event;
                for (EventListener listener : listeners) {
                    ((OpenListener) listener).onOpen(e);
                }
                break;
            }
            case CLOSE: {
                CloseEvent e = (CloseEvent) event;
                for (EventListener listener : listeners) {
                    ((CloseListener) listener).onClose(e);
                }
                break;
            }
        }
    }
}
