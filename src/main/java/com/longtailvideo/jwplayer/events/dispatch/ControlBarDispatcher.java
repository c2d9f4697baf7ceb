/*
 * Delivers controls, display click and control bar visibility events to their listeners on the
 * handler given at construction. It is keyed by PlaybackEventType and handles only those three
 * constants.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import events.ControlBarVisibilityEvent;
import events.ControlsEvent;
import events.DisplayClickEvent;
import events.EventListener;
import events.PlayerEvent;

import listeners.ControlBarVisibilityListener;
import listeners.ControlsListener;
import listeners.DisplayClickListener;

import eventtypes.PlaybackEventType;

import java.util.Set;

public final class ControlBarDispatcher extends EventDispatcher<PlaybackEventType>  {

    public ControlBarDispatcher(Handler handler) {
        super(handler);
    }

    /**
     * Called on the handler thread by the base class's posted runnable. The set passed in is the
     * type's live set, so registrations made after dispatch but before this runs are included.
     */
    @Override
    final void dispatchToListeners(PlaybackEventType type, Set<EventListener> listeners, PlayerEvent event) {
        switch (type) {
            case CONTROLS: {
                ControlsEvent e = (ControlsEvent) event;
                for (EventListener listener : listeners) {
                    ((ControlsListener) listener).onControls(e);
                }
                break;
            }
            case DISPLAY_CLICK: {
                DisplayClickEvent e = (DisplayClickEvent) event;
                for (EventListener listener : listeners) {
                    ((DisplayClickListener) listener).onDisplayClick(e);
                }
                break;
            }
            // Listeners registered for CONTROLBAR_VISIBILITY are reached through
            // onControlBarVisibilityChanged, whose name differs from the constant's.
            case CONTROLBAR_VISIBILITY: {
                ControlBarVisibilityEvent e = (ControlBarVisibilityEvent) event;
                for (EventListener listener : listeners) {
                    ((ControlBarVisibilityListener) listener).onControlBarVisibilityChanged(e);
                }
                break;
            }
        }
    }
}
