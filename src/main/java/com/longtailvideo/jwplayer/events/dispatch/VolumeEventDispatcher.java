/*
 * Routes mute and volume events to listeners by VolumeEventType. Each case casts the event
 * straight from the parameter and calls onMute or onVolume on every listener in the set.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import eventtypes.VolumeEventType;

import events.EventListener;
import events.MuteEvent;
import events.PlayerEvent;
import events.VolumeEvent;

import listeners.MuteListener;
import listeners.VolumeListener;

import java.util.Set;

public final class VolumeEventDispatcher extends EventDispatcher {

    public VolumeEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    final void dispatchToListeners(Enum inner, Set set, PlayerEvent event) {
        // A type other than MUTE or VOLUME reaches default and notifies nobody; a null type throws
        // NullPointerException at the switch.
        switch ((VolumeEventType) inner) {
            case MUTE:
                MuteEvent muteEvent = (MuteEvent) event;
                for (EventListener listener : (Set<EventListener>) set) {
                    ((MuteListener) listener).onMute(muteEvent);
                }
                return;
            case VOLUME:
                VolumeEvent volumeEvent = (VolumeEvent) event;
                for (EventListener listener : (Set<EventListener>) set) {
                    ((VolumeListener) listener).onVolume(volumeEvent);
                }
                return;
            default:
                return;
        }
    }
}
