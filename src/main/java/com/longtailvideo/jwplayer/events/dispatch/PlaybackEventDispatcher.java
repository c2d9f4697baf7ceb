/*
 * Delivers playback-state events to listeners through nine switch cases keyed on PlayType: play,
 * pause, buffer, idle, complete, first frame, error, warning and rate change. Unlike the
 * fullscreen, levels and volume dispatchers, it extends FilteredEventDispatcher. That superclass
 * receives the playlist and ad dispatchers plus a PlayType array at construction, and it calls
 * invokeListeners rather than dispatchToListeners. Each case casts the event once and then calls
 * the matching callback on every listener in the supplied set, in the set's iteration order.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import eventtypes.PlayType;

import events.BufferEvent;
import events.CompleteEvent;
import events.ErrorEvent;
import events.EventListener;
import events.FirstFrameEvent;
import events.IdleEvent;
import events.PauseEvent;
import events.PlayEvent;
import events.PlaybackRateChangedEvent;
import events.PlayerEvent;
import events.WarningEvent;

import listeners.BufferListener;
import listeners.CompleteListener;
import listeners.ErrorListener;
import listeners.FirstFrameListener;
import listeners.IdleListener;
import listeners.PauseListener;
import listeners.PlayListener;
import listeners.PlaybackRateChangedListener;
import listeners.WarningListener;

import java.util.Set;

public final class PlaybackEventDispatcher extends FilteredEventDispatcher {
    public PlaybackEventDispatcher(Handler handler, PlaylistEventDispatcher playlistDispatcher, AdEventDispatcher adDispatcher) {
        // Only ERROR and WARNING go into the array handed to the superclass; the other seven types
        // handled below are not listed in it.
        super(handler, playlistDispatcher, adDispatcher, new PlayType[]{PlayType.ERROR, PlayType.WARNING});
    }

    @Override
    final void invokeListeners(Enum inner, Set set, PlayerEvent event) {
        PlayerEvent playerEvent = event;
        switch ((PlayType) inner) {
            case PLAY:
                // The event is cast once before the loop, so an event of the wrong class throws
                // ClassCastException before any listener is reached.
                PlayEvent playEvent = (PlayEvent) playerEvent;
                for (EventListener listener : (Set<EventListener>) set) {
                    ((PlayListener) listener).onPlay(playEvent);
                }
                return;
            case PAUSE:
                PauseEvent pauseEvent = (PauseEvent) playerEvent;
                for (EventListener listener : (Set<EventListener>) set) {
                    ((PauseListener) listener).onPause(pauseEvent);
                }
                return;
            case BUFFER:
                BufferEvent bufferEvent = (BufferEvent) playerEvent;
                for (EventListener listener : (Set<EventListener>) set) {
                    ((BufferListener) listener).onBuffer(bufferEvent);
                }
                return;
            case IDLE:
                IdleEvent idleEvent = (IdleEvent) playerEvent;
                for (EventListener listener : (Set<EventListener>) set) {
                    ((IdleListener) listener).onIdle(idleEvent);
                }
                return;
            case COMPLETE:
                CompleteEvent completeEvent = (CompleteEvent) playerEvent;
                for (EventListener listener : (Set<EventListener>) set) {
                    ((CompleteListener) listener).onComplete(completeEvent);
                }
                return;
            case FIRST_FRAME:
                FirstFrameEvent firstFrameEvent = (FirstFrameEvent) playerEvent;
                for (EventListener listener : (Set<EventListener>) set) {
                    ((FirstFrameListener) listener).onFirstFrame(firstFrameEvent);
                }
                return;
            case ERROR:
                // In this method ERROR and WARNING follow the same pattern as the other cases;
                // their only difference is being named in the constructor's type array.
                ErrorEvent errorEvent = (ErrorEvent) playerEvent;
                for (EventListener listener : (Set<EventListener>) set) {
                    ((ErrorListener) listener).onError(errorEvent);
                }
                return;
            case WARNING:
                WarningEvent warningEvent = (WarningEvent) playerEvent;
                for (EventListener listener : (Set<EventListener>) set) {
                    ((WarningListener) listener).onWarning(warningEvent);
                }
                return;
            case PLAYBACK_RATE_CHANGED:
                PlaybackRateChangedEvent playbackRateChangedEvent = (PlaybackRateChangedEvent) playerEvent;
                for (EventListener listener : (Set<EventListener>) set) {
                    ((PlaybackRateChangedListener) listener).onPlaybackRateChanged(playbackRateChangedEvent);
                }
                return;
            default:
                return;
        }
    }
}
