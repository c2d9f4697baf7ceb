/*
 * Makes VideoView a VideoPlayer that passes events to its registered callbacks. Completion and
 * errors arrive through the media player listeners set in the constructor, and play and pause
 * through the overridden methods. Callbacks are told in the order they were added.
 */
package com.ixvaza.veinte_minutos.core.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * The platform's VideoView as a VideoPlayer: it tells its callbacks when playback plays, pauses,
 * ends or fails.
 */
public class VideoPlayerView extends VideoView implements VideoPlayer {

    /**
     * A plain list, so a callback added twice is told of each event twice.
     */
    private final List<PlayerCallback> mCallbacks = new ArrayList<>();

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                for (PlayerCallback callback : mCallbacks) {
                    callback.onCompleted();
                }
            }
        });
        setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                for (PlayerCallback callback : mCallbacks) {
                    callback.onError();
                }
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own.
                return true;
            }
        });
    }

    @Override
    public void play() {
        // Callbacks hear onPlay as soon as start is called, not when frames begin to show.
        start();
        for (PlayerCallback callback : mCallbacks) {
            callback.onPlay();
        }
    }

    @Override
    public void pause() {
        // super.pause does the pausing; this override only adds the notice to the callbacks.
        super.pause();
        for (PlayerCallback callback : mCallbacks) {
            callback.onPause();
        }
    }

    @Override
    public void addPlayerCallback(PlayerCallback playerCallback) {
        mCallbacks.add(playerCallback);
    }
}
