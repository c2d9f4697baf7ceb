/*
 * Routes fullscreen events to registered listeners. The Android Handler goes to the superclass,
 * which calls dispatchToListeners with an event type, the listeners registered for it and the
 * event. FULLSCREEN is the only type this switch acts on, and any other type is dropped without a
 * callback.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import eventtypes.FullscreenEventType;

import events.EventListener;
import events.FullscreenEvent;
import events.PlayerEvent;

import listeners.FullscreenListener;

import java.util.Set;

public final class FullscreenEventDispatcher extends EventDispatcher {

    public FullscreenEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    final void dispatchToListeners(Enum inner, Set set, PlayerEvent event) {
        PlayerEvent playerEvent = event;
        switch ((FullscreenEventType) inner) {
            case FULLSCREEN:
                FullscreenEvent fullscreenEvent = (FullscreenEvent) playerEvent;
                for (EventListener listener : (Set<EventListener>) set) {
                    ((FullscreenListener) listener).onFullscreen(fullscreenEvent);
                }
                return;
            default:
                return;
        }
    }
}
