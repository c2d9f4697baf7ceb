/*
 * Sends per-item open, close and play events to listeners keyed on PlaylistItemEventType. The
 * superclass supplies the type, the listener set and the event. Each case casts the event to its
 * class once and invokes the matching callback on each listener.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import eventtypes.PlaylistItemEventType;

import events.EventListener;
import events.PlayerEvent;
import events.PlaylistCloseEvent;
import events.PlaylistItemPlayEvent;
import events.PlaylistOpenEvent;

import listeners.PlaylistCloseListener;
import listeners.PlaylistItemPlayListener;
import listeners.PlaylistOpenListener;

import java.util.Set;

public final class ProviderEventDispatcher extends EventDispatcher {

    public ProviderEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    final void dispatchToListeners(Enum inner, Set set, PlayerEvent event) {
        PlayerEvent playerEvent = event;
        // PLAY here is a PlaylistItemEventType constant, separate from PlayType.PLAY in the
        // playback dispatcher, and it calls onPlaylistItemPlay rather than onPlay.
        switch ((PlaylistItemEventType) inner) {
            case OPEN:
                PlaylistOpenEvent openEvent = (PlaylistOpenEvent) playerEvent;
                for (EventListener listener : (Set<EventListener>) set) {
                    ((PlaylistOpenListener) listener).onPlaylistOpen(openEvent);
                }
                return;
            case CLOSE:
                PlaylistCloseEvent closeEvent = (PlaylistCloseEvent) playerEvent;
                for (EventListener listener : (Set<EventListener>) set) {
                    ((PlaylistCloseListener) listener).onPlaylistClose(closeEvent);
                }
                return;
            case PLAY:
                PlaylistItemPlayEvent playEvent = (PlaylistItemPlayEvent) playerEvent;
                for (EventListener listener : (Set<EventListener>) set) {
                    ((PlaylistItemPlayListener) listener).onPlaylistItemPlay(playEvent);
                }
                return;
            // Unlisted types are ignored silently, so a new enum constant delivers nothing until a
            // case is added for it.
            default:
                return;
        }
    }
}
