/*
 * Suppresses event types that are not allowed while an IMA DAI ad break is in progress, and
 * otherwise leaves delivery to the subclass's deliverEvent. It keeps one flag, fed by the ad
 * dispatcher's break start and end events and by customTargeting's playlist item events. The flag
 * is read when the posted runnable runs on the handler thread, not when dispatch is called.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import events.AdBreakEndEvent;
import events.AdBreakStartEvent;
import events.EventListener;
import events.PlayerEvent;
import events.PlaylistItemEvent;

import eventtypes.EventType;
import eventtypes.PlaylistEventType;
import eventtypes.SetupEventType;

import listeners.AdBreakEndListener;
import listeners.AdBreakStartListener;
import listeners.PlaylistItemListener;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import ads.AdClient;

/**
 * While an IMA DAI ad break is active, only the allowed event types are delivered.
 */
public abstract class FilteredEventDispatcher<T extends Enum<T> & EventType>
        extends EventDispatcher<T>
        implements AdBreakEndListener, AdBreakStartListener, PlaylistItemListener {
    /**
     * A fixed-size list view over the constructor's array; an empty array lets no type through
     * while the flag is set.
     */
    private List<T> allowedTypes;
    private boolean adBreakActive;

    public FilteredEventDispatcher(Handler handler,
                                   CustomTargeting customTargeting,
                                   AdEventDispatcher adEvents,
                                   T[] allowedRemoteTypes) {
        super(handler);
        allowedTypes = Arrays.asList(allowedRemoteTypes);
        // Registering this passes the registries' listener class checks because the class
        // implements all three listener interfaces.
        customTargeting.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        adEvents.addListener(SetupEventType.AD_BREAK_START, this);
        adEvents.addListener(SetupEventType.AD_BREAK_END, this);
    }

    @Override
    final void dispatchToListeners(T type, Set<EventListener> listeners, PlayerEvent event) {
        // Example: with an empty allowedTypes and adBreakActive true, META is dropped; once
        // onAdBreakEnd sets the flag to false, META is delivered again.
        boolean allowed = allowedTypes.contains(type);
        if (adBreakActive && !allowed) {
            return;
        }
        deliverEvent(type, listeners, event);
    }

    @Override
    public void onAdBreakEnd(AdBreakEndEvent event) {
        adBreakActive = false;
    }

    @Override
    public void onAdBreakStart(AdBreakStartEvent event) {
        // A break start from any other client clears the flag, so delivery resumes even if the DAI
        // break sent no end event.
        adBreakActive = event.getAdClient() == AdClient.IMA_DAI;
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent event) {
        // A new playlist item clears the flag even if no break end arrived.
        adBreakActive = false;
    }

    abstract void deliverEvent(T type, Set<EventListener> listeners, PlayerEvent event);
}
