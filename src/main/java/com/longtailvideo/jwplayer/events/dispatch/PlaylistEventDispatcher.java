/*
 * Routes playlist events to listeners by PlaylistEventType. A whole playlist, a single playlist
 * item and completion of the playlist each cast the event to their own class and call one callback
 * on every listener in the set. It extends the plain EventDispatcher, and the
 * PlaybackEventDispatcher and SeekEventDispatcher constructors both take an instance of it.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import eventtypes.PlaylistEventType;

import events.EventListener;
import events.PlayerEvent;
import events.PlaylistCompleteEvent;
import events.PlaylistEvent;
import events.PlaylistItemEvent;

import listeners.PlaylistCompleteListener;
import listeners.PlaylistItemListener;
import listeners.PlaylistListener;

import java.util.Set;

public final class PlaylistEventDispatcher extends EventDispatcher {

    public PlaylistEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    final void dispatchToListeners(Enum inner, Set set, PlayerEvent event) {
        PlayerEvent playerEvent = event;
        // Any PlaylistEventType without a case falls to default and is dropped. A listener lacking
        // the expected interface throws ClassCastException mid-loop, after earlier listeners have
        // run.
        switch ((PlaylistEventType) inner) {
            case PLAYLIST:
                PlaylistEvent playlistEvent = (PlaylistEvent) playerEvent;
                for (EventListener listener : (Set<EventListener>) set) {
                    ((PlaylistListener) listener).onPlaylist(playlistEvent);
                }
                return;
            case PLAYLIST_ITEM:
                PlaylistItemEvent playlistItemEvent = (PlaylistItemEvent) playerEvent;
                for (EventListener listener : (Set<EventListener>) set) {
                    ((PlaylistItemListener) listener).onPlaylistItem(playlistItemEvent);
                }
                return;
            case PLAYLIST_COMPLETE:
                PlaylistCompleteEvent playlistCompleteEvent = (PlaylistCompleteEvent) playerEvent;
                for (EventListener listener : (Set<EventListener>) set) {
                    ((PlaylistCompleteListener) listener).onPlaylistComplete(playlistCompleteEvent);
                }
                return;
            default:
                return;
        }
    }
}
