/*
 * Forwards batches of ExoPlayer event messages to every registered MetadataListener as one shared
 * MetadataEvent. The event carries the player given in onPlayerInitialized, or null before that
 * call. The copy-on-write set lets listeners be added or removed during dispatch.
 */
package com.longtailvideo.jwplayer.metadata;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import listeners.MetadataListener;

import playerapi.Player;

import playerevents.MetadataEvent;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class MetadataDispatcher implements Player.EventSubscriber {

    private Player player;
    public Set<MetadataListener> listeners = new CopyOnWriteArraySet<>();

    public final void dispatchCues(List<EventMessage> metadataMessages) {

        // One event object is built per batch and shared by all listeners.
        MetadataEvent event = new MetadataEvent(this.player, metadataMessages);
        for (MetadataListener listener : this.listeners) {
            listener.onMetadata(event);
        }
    }

    @Override
    public final void onPlayerInitialized(Player player) {
        this.player = player;
    }
}
