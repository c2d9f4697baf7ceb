/*
 * Drives periodic time updates from a PlaybackProvider, using a self-rescheduling Runnable on the
 * given Handler. dispatchTimeUpdate reads the provider, sends the TimeEvent to each
 * SeekEventDispatcher, and queues tickRunnable again, which calls dispatchTimeUpdate. The ad,
 * error and setup listeners registered in the constructor restart, stop or unblock that loop by
 * removing the pending tick and toggling inAdBreak.
 */
package com.longtailvideo.jwplayer.player;

import android.os.Handler;

import androidx.annotation.NonNull;

import ads.AdClient;

import com.longtailvideo.jwplayer.events.dispatch.AdEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.ReadyDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.player.provider.PlaybackProvider;

import events.AdBreakEndEvent;
import events.AdBreakStartEvent;
import events.ErrorEvent;
import events.TimeEvent;

import listeners.AdBreakEndListener;
import listeners.AdBreakStartListener;
import listeners.ErrorListener;

import setup.SetupEvent;
import setup.SetupListener;

/**
 * Dispatches a {@link TimeEvent} to every {@link SeekEventDispatcher} each 50 ms.
 * Ticking stops during VAST ad breaks and on errors, and resumes when a VAST
 * ad break ends.
 */
public final class TimeUpdateTimer implements
        SetupListener,
        AdBreakEndListener,
        AdBreakStartListener,
        ErrorListener {

    /**
     * Must be set before the first dispatchTimeUpdate call, which dereferences it without a null
     * check.
     */
    public PlaybackProvider playerApi;
    public final Handler handler;
    private final long intervalMs = 50L;
    private final SeekEventDispatcher[] adapters;
    /**
     * While this is true, dispatchTimeUpdate neither dispatches nor reschedules, so the loop stays
     * stopped.
     */
    private boolean inAdBreak = false;
    private final AdEventDispatcher adEvents;
    private final PlaybackEventDispatcher playerEvents;
    private final ReadyDispatcher setupEvents;
    public final Runnable tickRunnable = this::dispatchTimeUpdate;

    public TimeUpdateTimer(@NonNull Handler handler, @NonNull SeekEventDispatcher[] adapters, @NonNull AdEventDispatcher adEvents, @NonNull PlaybackEventDispatcher playerEvents, @NonNull ReadyDispatcher setupEvents) {
        this.adapters = adapters;
        this.handler = handler;
        this.adEvents = adEvents;
        this.playerEvents = playerEvents;
        this.setupEvents = setupEvents;

        this.adEvents.addListener(eventtypes.SetupEventType.AD_BREAK_START, this);
        this.adEvents.addListener(eventtypes.SetupEventType.AD_BREAK_END, this);
        this.playerEvents.addListener(eventtypes.PlayType.ERROR, this);
        this.setupEvents.addListener(eventtypes.ReadyEventType.SETUP, this);
    }

    @Override
    public final void onPlaybackResumed(SetupEvent playbackResumedEvent) {
        this.inAdBreak = false;
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        // Only VAST breaks toggle the loop. Calling dispatchTimeUpdate directly restarts ticking
        // at once instead of waiting 50 ms.
        if (adBreakEndEvent.getClient() == AdClient.VAST) {
            this.inAdBreak = false;
            this.dispatchTimeUpdate();
        }
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        if (adBreakStartEvent.getClient() == AdClient.VAST) {
            this.handler.removeCallbacks(this.tickRunnable);
            this.inAdBreak = true;
        }
    }

    @Override
    public final void onError(ErrorEvent error) {
        // Removes the pending tick without setting inAdBreak, so a later dispatchTimeUpdate call
        // resumes ticking.
        this.handler.removeCallbacks(this.tickRunnable);
    }

    public final void dispatchTimeUpdate() {
        if (!this.inAdBreak) {
            // Removing any queued tick first keeps at most one pending; otherwise a direct call
            // made while a tick is queued would double the rate.
            this.handler.removeCallbacks(this.tickRunnable);
            PlaybackProvider playerAPI = this.playerApi;
            // Millisecond readings become seconds, e.g. 12500 ms gives 12.5. When mediaPlayer is
            // null, no event is sent but the tick is still rescheduled, so polling continues.
            TimeEvent event = playerAPI.mediaPlayer == null ? null : new TimeEvent(playerAPI.player, playerAPI.getCurrentPositionMs() / 1000.0, playerAPI.getDurationMs() / 1000.0);
            if(event != null) {
                for (SeekEventDispatcher adapter : this.adapters) {
                    adapter.dispatch(eventtypes.SeekEventType.TIME, event);
                }
            }
            this.handler.postDelayed(this.tickRunnable, this.intervalMs);
        }
    }
}
