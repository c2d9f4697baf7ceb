/*
 * Collects the seventeen JavaScript event bridges a player needs and registers each one with the
 * caller's subscriber list. The constructor stores every bridge in its own field and appends all
 * of them to a private list in a fixed order. It then walks that list once, adding each bridge to
 * the supplied subscriber list and gathering those that also implement Scriptable into
 * handlerList. Construction is the only work shown, so the caller's list is changed as a side
 * effect and must accept additions.
 */
package com.longtailvideo.jwplayer.events.parse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import playback.Player2;

import com.longtailvideo.jwplayer.webbridge.ErrorBridge;
import com.longtailvideo.jwplayer.webbridge.JsEventBridge;
import com.longtailvideo.jwplayer.webbridge.MetaBridge;
import com.longtailvideo.jwplayer.webbridge.QualityBridge;
import com.longtailvideo.jwplayer.webbridge.Scriptable;

import eventtypes.BufferEventType;
import eventtypes.CaptionEventType;
import eventtypes.ConnectionEventType;
import eventtypes.DisplayEventType;
import eventtypes.ErrorEventType;
import eventtypes.EventType;
import eventtypes.FullscreenEventType;
import eventtypes.PlaybackEventType;
import eventtypes.PlaylistEventType;
import eventtypes.PlaylistItemEventType;
import eventtypes.ReadyEventType;
import eventtypes.SeekEventType;
import eventtypes.SetupEventType;
import eventtypes.ViewableEventType;
import eventtypes.VolumeEventType;

public final class EventRegistry {
    /**
     * Bridges that also implement Scriptable, in the order they were registered; built once in the
     * constructor and exposed as a mutable ArrayList.
     */
    public final List<Scriptable> handlerList;
    /**
     * Registration order for all seventeen bridges; only the constructor's loop reads it.
     */
    private List<JsEventBridge<? extends EventType>> subscribers;
    /**
     * Field names do not follow the event type each bridge carries, e.g. generalEvents holds the
     * SetupEventType bridge and readyEvents the DisplayEventType one, so match fields by their
     * type, not by name.
     */
    public final JsEventBridge<SetupEventType> generalEvents;
    public final JsEventBridge<PlaylistEventType> loadEvents;
    public final ErrorBridge controllerEvents;
    public final JsEventBridge<BufferEventType> bufferEvents;
    public final JsEventBridge<ErrorEventType> errorEvents;
    public final JsEventBridge<CaptionEventType> playbackEvents;
    public final JsEventBridge<PlaybackEventType> qualityEvents;
    public final MetaBridge displayEvents;
    public final QualityBridge fullscreenEvents;
    public final JsEventBridge<PlaylistItemEventType> metadataEvents;
    public final JsEventBridge<ConnectionEventType> seekEvents;
    public final JsEventBridge<SeekEventType> playlistEvents;
    public final JsEventBridge<ViewableEventType> itemEvents;
    public final JsEventBridge<VolumeEventType> viewableEvents;
    public final JsEventBridge<ReadyEventType> volumeEvents;
    public final JsEventBridge<FullscreenEventType> levelEvents;
    public final JsEventBridge<DisplayEventType> readyEvents;

    /**
     * The caller's subscriberList receives all seventeen bridges appended after whatever it
     * already holds; passing the same list to two registries registers both sets in it.
     */
    public EventRegistry(JsEventBridge<SetupEventType> generalEvents, JsEventBridge<PlaylistEventType> loadEvents, ErrorBridge controllerEvents, JsEventBridge<BufferEventType> bufferEvents, JsEventBridge<ErrorEventType> errorEvents, JsEventBridge<CaptionEventType> playbackEvents, JsEventBridge<PlaybackEventType> qualityEvents, MetaBridge displayEvents, QualityBridge fullscreenEvents, JsEventBridge<PlaylistItemEventType> metadataEvents, JsEventBridge<ConnectionEventType> seekEvents, JsEventBridge<SeekEventType> playlistEvents, JsEventBridge<ViewableEventType> itemEvents, JsEventBridge<VolumeEventType> viewableEvents, JsEventBridge<ReadyEventType> volumeEvents, JsEventBridge<FullscreenEventType> levelEvents, JsEventBridge<DisplayEventType> readyEvents, ArrayList<Player2.EventSubscriber> subscriberList) {
        List<Scriptable> handlers = new ArrayList();
        this.subscribers = new ArrayList();
        this.generalEvents = generalEvents;
        this.loadEvents = loadEvents;
        this.controllerEvents = controllerEvents;
        this.bufferEvents = bufferEvents;
        this.errorEvents = errorEvents;
        this.playbackEvents = playbackEvents;
        this.qualityEvents = qualityEvents;
        this.displayEvents = displayEvents;
        this.fullscreenEvents = fullscreenEvents;
        this.metadataEvents = metadataEvents;
        this.seekEvents = seekEvents;
        this.playlistEvents = playlistEvents;
        this.itemEvents = itemEvents;
        this.viewableEvents = viewableEvents;
        this.volumeEvents = volumeEvents;
        this.levelEvents = levelEvents;
        this.readyEvents = readyEvents;
        // The add order here fixes the order in which bridges enter both subscriberList and
        // handlerList, so reordering these lines reorders both lists.
        this.subscribers.add(generalEvents);
        this.subscribers.add(loadEvents);
        this.subscribers.add(controllerEvents);
        this.subscribers.add(bufferEvents);
        this.subscribers.add(errorEvents);
        this.subscribers.add(playbackEvents);
        this.subscribers.add(qualityEvents);
        this.subscribers.add(displayEvents);
        this.subscribers.add(fullscreenEvents);
        this.subscribers.add(metadataEvents);
        this.subscribers.add(seekEvents);
        this.subscribers.add(playlistEvents);
        this.subscribers.add(itemEvents);
        this.subscribers.add(viewableEvents);
        this.subscribers.add(volumeEvents);
        this.subscribers.add(levelEvents);
        this.subscribers.add(readyEvents);
        // A null bridge is not rejected: it is appended to subscriberList and, failing the
        // instanceof test, left out of handlerList.
        Iterator iterator = this.subscribers.iterator();

        while(iterator.hasNext()) {
            JsEventBridge<? extends EventType> subject = (JsEventBridge)iterator.next();
            subscriberList.add(subject);
            // Only bridges implementing Scriptable are kept; the rest are registered as
            // subscribers but are not reachable through handlerList.
            if (subject instanceof Scriptable) {
                handlers.add((Scriptable)subject);
            }
        }

        // Assigned last, so handlerList is fully populated before any reference to it leaves the
        // constructor.
        this.handlerList = handlers;
    }
}
