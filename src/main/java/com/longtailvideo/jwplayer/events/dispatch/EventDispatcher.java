/*
 * Base for the typed dispatchers: it keeps one CopyOnWriteArraySet of listeners per event type,
 * keyed by the enum constant's ordinal, and hands each dispatch to a subclass via an Android
 * Handler. addListener and removeListener check the listener against the type's listener class and
 * act immediately on the caller's thread. dispatch only posts a runnable; the subclass's
 * dispatchToListeners later calls the callbacks on the handler's thread. Sets are created lazily
 * and never removed.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import events.EventListener;
import events.PlayerEvent;

import eventtypes.EventType;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class EventDispatcher<T extends Enum<T> & EventType> implements ListenerRegistry<T> {
    private final Handler handler;
    /**
     * Keys are ordinals of T; because a dispatcher uses a single enum, they cannot collide.
     */
    private final Map<Integer, CopyOnWriteArraySet<EventListener>> listenersByType = new HashMap<>();

    public EventDispatcher(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final boolean addListener(T eventType, EventListener listener) {
        checkListenerType(eventType, listener);
        int i = eventType.ordinal();
        ensureListenerSet(i);
        // Set semantics: adding a listener already present returns false and leaves a single
        // entry.
        return listenersByType.get(i).add(listener);
    }

    @Override
    public final boolean removeListener(T eventType, EventListener listener) {
        checkListenerType(eventType, listener);
        int i = eventType.ordinal();
        // Creates an empty set if none existed, so removing under an unused type returns false and
        // leaves an empty set behind.
        ensureListenerSet(i);
        return listenersByType.get(i).remove(listener);
    }

    @Override
    public final void dispatch(final T eventType, final PlayerEvent event) {
        // A type that never had a listener added or removed has no set, so this is null.
        final Set<EventListener> listeners = listenersByType.get(eventType.ordinal());
        if (listeners != null && listeners.size() != 0) {
            // The runnable holds the set itself, not a copy, so the listeners called are those
            // present when the loop starts.
            handler.post(() -> invokeListeners(eventType, listeners, event));
        }
    }

    private void invokeListeners(T type, Set<EventListener> listeners, PlayerEvent event) {
        dispatchToListeners(type, listeners, event);
    }

    abstract void dispatchToListeners(T type, Set<EventListener> listeners, PlayerEvent event);

    private void ensureListenerSet(int key) {
        if (listenersByType.get(key) == null) {
            listenersByType.put(key, new CopyOnWriteArraySet<>());
        }
    }

    /**
     * Example: registering a listener of a class that does not implement AdClickListener under a
     * type whose listener class is AdClickListener throws a RuntimeException whose message ends
     * "must implement the AdClickListener interface!".
     */
    private static void checkListenerType(Enum eventType, EventListener listener) {
        final Class eventListenerType = ((EventType) eventType).getListenerClass();
        if (!eventListenerType.isInstance(listener)) {
            throw new RuntimeException(listener.getClass().getSimpleName() + " must implement the " + eventListenerType.getSimpleName() + " interface!");
        }
    }
}
