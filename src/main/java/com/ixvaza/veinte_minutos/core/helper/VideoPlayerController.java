package com.ixvaza.veinte_minutos.core.helper;

import android.app.Activity;
import android.view.ViewGroup;

import com.ixvaza.veinte_minutos.core.view.VideoPlayer;

/**
 * Plays a content video with its pre-roll and post-roll ad tags. No interactive-media ads SDK is
 * in this build, so the tags are kept but no ad is played: the content starts at once and
 * isPlayingAd stays false.
 */
public class VideoPlayerController {

    private final VideoPlayer mVideoPlayer;
    private final ViewGroup mAdUiContainer;
    private String mContentVideoUrl;
    private String mPreRollTag;
    private String mPostRollTag;
    private boolean mPlayingAd;
    private int mSavedPosition;

    public VideoPlayerController(Activity activity, VideoPlayer videoPlayer, ViewGroup adUiContainer) {
        mVideoPlayer = videoPlayer;
        mAdUiContainer = adUiContainer;
    }

    public boolean isPlayingAd() {
        return mPlayingAd;
    }

    public void setContentVideo(String url) {
        mContentVideoUrl = url;
    }

    public void play(String preRollTag, String postRollTag) {
        mPreRollTag = preRollTag;
        mPostRollTag = postRollTag;
        if (mContentVideoUrl != null) {
            mVideoPlayer.setVideoPath(mContentVideoUrl);
            mVideoPlayer.play();
        }
    }

    public void pause() {
        mSavedPosition = mVideoPlayer.getCurrentPosition();
        mVideoPlayer.pause();
    }

    public void resume() {
        mVideoPlayer.seekTo(mSavedPosition);
    }
}
