/*
 * Describes a video player that callers drive by setting a path, controlling playback and
 * position, and registering PlayerCallback listeners for playback events.
 */
package com.ixvaza.veinte_minutos.core.view;

public interface VideoPlayer {

    int getCurrentPosition ();

    void play();
    void pause();
    boolean isPlaying();
    void stopPlayback();

    void seekTo(int position);

    int getDuration();

    void setVideoPath(String path);

    void addPlayerCallback(PlayerCallback playerCallback);

    interface PlayerCallback {

        void onCompleted();
        void onPause();
        void onPlay();
        void onResume();
        void onError();
    }
}
