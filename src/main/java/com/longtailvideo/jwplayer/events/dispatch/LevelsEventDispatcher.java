/*
 * Delivers quality-level events to listeners, choosing the callback by the QualityEventType the
 * superclass passes in. Each of the three cases casts the event to its own class and calls one
 * listener method on every member of the given set. Any other type is dropped.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import eventtypes.QualityEventType;

import events.EventListener;
import events.LevelsChangedEvent;
import events.LevelsEvent;
import events.PlayerEvent;
import events.VisualQualityEvent;

import listeners.LevelsChangedListener;
import listeners.LevelsListener;
import listeners.VisualQualityListener;

import java.util.Set;

public final class LevelsEventDispatcher extends EventDispatcher {

    public LevelsEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    final void dispatchToListeners(Enum inner, Set set, PlayerEvent event) {
        PlayerEvent playerEvent = event;
        // A null type throws NullPointerException at the switch, and an enum of another class
        // fails the cast with ClassCastException.
        switch ((QualityEventType) inner) {
            case LEVELS:
                LevelsEvent levelsEvent = (LevelsEvent) playerEvent;
                // If a listener in the set does not implement LevelsListener, the cast throws
                // partway through the loop, after earlier listeners have already been called.
                for (EventListener listener : (Set<EventListener>) set) {
                    ((LevelsListener) listener).onLevels(levelsEvent);
                }
                return;
            case LEVELS_CHANGED:
                LevelsChangedEvent levelsChangedEvent = (LevelsChangedEvent) playerEvent;
                for (EventListener listener : (Set<EventListener>) set) {
                    ((LevelsChangedListener) listener).onLevelsChanged(levelsChangedEvent);
                }
                return;
            case VISUAL_QUALITY:
                VisualQualityEvent visualQualityEvent = (VisualQualityEvent) playerEvent;
                for (EventListener listener : (Set<EventListener>) set) {
                    ((VisualQualityListener) listener).onVisualQuality(visualQualityEvent);
                }
                return;
            default:
                return;
        }
    }
}
