/*
 * Delivers caption list, caption change and caption text events to their listeners, posting each
 * dispatch to the handler given at construction through the base class.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import events.CaptionTextEvent;
import events.CaptionsChangedEvent;
import events.CaptionsListEvent;
import events.EventListener;
import events.PlayerEvent;

import listeners.CaptionTextListener;
import listeners.CaptionsChangedListener;
import listeners.CaptionsListListener;

import eventtypes.CaptionEventType;

import java.util.Set;

public final class CaptionDispatcher extends EventDispatcher<CaptionEventType> {

    public CaptionDispatcher(Handler handler) {
        super(handler);
    }

    /**
     * Each case casts the event to its specific class before the loop, so a wrongly typed event
     * fails before any listener for that dispatch is called.
     */
    @Override
    final void dispatchToListeners(CaptionEventType type, Set<EventListener> listeners, PlayerEvent event) {
        switch (type) {
            case CAPTIONS_LIST: {
                CaptionsListEvent e = (CaptionsListEvent) event;
                for (EventListener listener : listeners) {
                    ((CaptionsListListener) listener).onCaptionsList(e);
                }
                break;
            }
            case CAPTIONS_CHANGED: {
                CaptionsChangedEvent e = (CaptionsChangedEvent) event;
                for (EventListener listener : listeners) {
                    ((CaptionsChangedListener) listener).onCaptionsChanged(e);
                }
                break;
            }
            // Each CAPTION_TEXT dispatch is a separate post; dispatch posts nothing when the
            // type's set is empty or was never created.
            case CAPTION_TEXT: {
                CaptionTextEvent e = (CaptionTextEvent) event;
                for (EventListener listener : listeners) {
                    ((CaptionTextListener) listener).onCaptionText(e);
                }
                break;
            }
        }
    }
}
