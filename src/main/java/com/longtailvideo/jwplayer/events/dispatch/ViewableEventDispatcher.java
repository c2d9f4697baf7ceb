/*
 * Delivers viewability events to listeners, but only when they agree with a stored filter value.
 * The class also implements PlayerApi.ViewableListener, whose setViewableFilter call sets that
 * value. That call must come before any event can get through.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.longtailvideo.jwplayer.player.PlayerApi;

import eventtypes.ViewableEventType;

import events.EventListener;
import events.PlayerEvent;
import events.ViewableEvent;

import listeners.ViewableEventListener;

import java.util.Set;

public final class ViewableEventDispatcher extends EventDispatcher implements PlayerApi.ViewableListener {
    /**
     * Null until setViewableFilter runs, and while null every VIEWABLE event is dropped. After
     * setViewableFilter(false), an event whose isViewable() is false passes and one whose
     * isViewable() is true is dropped.
     */
    private Boolean viewableFilter = null;

    public ViewableEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    final void dispatchToListeners(Enum inner, Set set, PlayerEvent event) {
        PlayerEvent playerEvent = event;
        switch ((ViewableEventType) inner) {
            case VIEWABLE:
                ViewableEvent viewableEvent = (ViewableEvent) playerEvent;
                // Only forward events that match the last reported viewability state
                if (this.viewableFilter != null && viewableEvent.isViewable() == this.viewableFilter.booleanValue()) {
                    for (EventListener listener : (Set<EventListener>) set) {
                        ((ViewableEventListener) listener).onViewable(viewableEvent);
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void setViewableFilter(boolean viewable) {
        this.viewableFilter = Boolean.valueOf(viewable);
    }
}
