/*
 * Hears BEFORE_PLAY from the ad dispatcher, and COMPLETE and PAUSE from the playback dispatcher.
 * Each event sets the hosting Activity's volume control stream, and nothing is done when the
 * context is not an Activity.
 */
package com.longtailvideo.jwplayer.player;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import com.longtailvideo.jwplayer.events.dispatch.AdEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.PlaybackEventDispatcher;

import eventtypes.PlayType;
import eventtypes.SetupEventType;

import listeners.BeforePlayListener;
import listeners.CompleteListener;
import listeners.PauseListener;

import playerevents.BeforePlayEvent;
import playerevents.CompleteEvent;
import playerevents.PauseEvent;

/**
 * Routes the hardware volume keys to the music stream while content plays
 * and back to the default stream on pause or completion.
 */
public final class VolumeStreamController implements BeforePlayListener,
        CompleteListener, PauseListener {

    /**
     * Only an Activity can change the volume control stream, so with any other Context every
     * handler here does nothing.
     */
    private Context context;

    public VolumeStreamController(Context context,
                                  PlaybackEventDispatcher playbackEventDispatcher,
                                  AdEventDispatcher adEventDispatcher) {
        this.context = context;
        // BEFORE_PLAY is heard on the ad event dispatcher, while complete and pause come from the
        // playback dispatcher.
        adEventDispatcher.addListener(SetupEventType.BEFORE_PLAY, this);
        playbackEventDispatcher.addListener(PlayType.COMPLETE, this);
        playbackEventDispatcher.addListener(PlayType.PAUSE, this);
    }

    @Override
    public final void onBeforePlay(BeforePlayEvent beforePlayEvent) {
        // STREAM_MUSIC makes the hardware volume keys adjust media volume while this Activity is
        // in front.
        if (this.context instanceof Activity) {
            ((Activity) this.context).setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
    }

    @Override
    public final void onComplete(CompleteEvent completeEvent) {
        // USE_DEFAULT_STREAM_TYPE hands the choice of stream for the volume keys back to the
        // system.
        if (this.context instanceof Activity) {
            ((Activity) this.context).setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
        }
    }

    @Override
    public final void onPause(PauseEvent pauseEvent) {
        // Pause resets the stream exactly as completion does, so a paused player stops claiming
        // the volume keys until the next before-play.
        if (this.context instanceof Activity) {
            ((Activity) this.context).setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
        }
    }
}
