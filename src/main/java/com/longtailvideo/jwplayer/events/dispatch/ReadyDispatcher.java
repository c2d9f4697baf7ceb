/*
 * Delivers setup, ready and setup error events to their listeners on the construction handler,
 * keyed by ReadyEventType.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import events.EventListener;
import events.PlayerEvent;
import events.ReadyEvent;
import events.SetupErrorEvent;

import listeners.ReadyListener;
import listeners.SetupErrorListener;

import eventtypes.ReadyEventType;

import java.util.Set;

import coreevents.SetupEvent;
import coreevents.SetupListener;

public final class ReadyDispatcher extends EventDispatcher<ReadyEventType> {

    public ReadyDispatcher(Handler handler) {
        super(handler);
    }

    /**
     * If a listener throws, the rest of that type's listeners are skipped for this event.
     */
    @Override
    final void dispatchToListeners(ReadyEventType type, Set<EventListener> listeners, PlayerEvent event) {
        switch (type) {
            // SETUP uses SetupEvent and SetupListener from the coreevents package, while the other
            // two cases use types from the events and listeners packages.
            case SETUP: {
                SetupEvent e = (SetupEvent) event;
                for (EventListener listener : listeners) {
                    ((SetupListener) listener).onSetup(e);
                }
                break;
            }
            case READY: {
                ReadyEvent e = (ReadyEvent) event;
                for (EventListener listener : listeners) {
                    ((ReadyListener) listener).onReady(e);
                }
                break;
            }
            case SETUP_ERROR: {
                SetupErrorEvent e = (SetupErrorEvent) event;
                for (EventListener listener : listeners) {
                    ((SetupErrorListener) listener).onSetupError(e);
                }
                break;
            }
        }
    }
}
