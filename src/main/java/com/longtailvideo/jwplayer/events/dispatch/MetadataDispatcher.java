/*
 * Delivers metadata and parsed metadata cue events to their listeners through the filtering base,
 * which drops them during an active IMA DAI ad break.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import events.EventListener;
import events.MetadataCueParsedEvent;
import events.MetadataEvent;
import events.PlayerEvent;

import listeners.MetadataCueParsedListener;
import listeners.MetadataListener;

import eventtypes.MetadataEventType;

import java.util.Set;

public final class MetadataDispatcher extends FilteredEventDispatcher<MetadataEventType> {

    public MetadataDispatcher(Handler handler,
                              CustomTargeting customTargeting,
                              AdEventDispatcher adEvents) {
        // The empty allowed array means neither META nor METADATA_CUE_PARSED passes during such a
        // break; outside one, both are delivered.
        super(handler, customTargeting, adEvents, new MetadataEventType[0]);
    }

    /**
     * Reached only after the base filter lets the event through; a constant without a case falls
     * out of the switch.
     */
    @Override
    final void deliverEvent(MetadataEventType type, Set<EventListener> listeners, PlayerEvent event) {
        switch (type) {
            case META: {
                MetadataEvent e = (MetadataEvent) event;
                for (EventListener listener : listeners) {
                    ((MetadataListener) listener).onMetadata(e);
                }
                break;
            }
            case METADATA_CUE_PARSED: {
                MetadataCueParsedEvent e = (MetadataCueParsedEvent) event;
                for (EventListener listener : listeners) {
                    ((MetadataCueParsedListener) listener).onMetadataCueParsed(e);
                }
                break;
            }
        }
    }
}
