/*
 * Contract for adding, removing and dispatching listeners by event type, where the types come from
 * one enum.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import events.EventListener;
import events.PlayerEvent;

import eventtypes.EventType;

public interface ListenerRegistry<T extends Enum<T> & EventType> {

    boolean addListener(T eventType, EventListener listener);

    boolean removeListener(T eventType, EventListener listener);

    void dispatch(T eventType, PlayerEvent event);
}
