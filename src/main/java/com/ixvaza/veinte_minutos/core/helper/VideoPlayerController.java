package com.ixvaza.veinte_minutos.core.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.view.ViewGroup;

import com.ixvaza.veinte_minutos.core.view.VideoPlayer;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plays a content video between its pre-roll and post-roll ads. Each ad tag is asked for a VAST
 * document; its first media file is played in the same player before (pre-roll) or after
 * (post-roll) the content. A tag that is empty, fails or brings no media file, and an ad that
 * fails to play, let the content go on.
 */
public class VideoPlayerController implements VideoPlayer.PlayerCallback {

    private static final String TAG = "VideoPlayerController";
    private static final int TIMEOUT_MILLIS = 5000;

    private final VideoPlayer mVideoPlayer;
    private final ViewGroup mAdUiContainer;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mContentVideoUrl;
    private String mPreRollTag;
    private String mPostRollTag;
    private boolean mPlayingAd;
    private boolean mContentCompleted;
    private int mSavedPosition;
    private boolean mPlayingWhenPaused;

    public VideoPlayerController(Activity activity, VideoPlayer videoPlayer, ViewGroup adUiContainer) {
        mVideoPlayer = videoPlayer;
        mAdUiContainer = adUiContainer;
        mVideoPlayer.addPlayerCallback(this);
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
        mContentCompleted = false;
        requestAd(mPreRollTag);
    }

    public void pause() {
        mSavedPosition = mVideoPlayer.getCurrentPosition();
        mPlayingWhenPaused = mVideoPlayer.isPlaying();
        mVideoPlayer.pause();
    }

    public void resume() {
        mVideoPlayer.seekTo(mSavedPosition);
        if (mPlayingWhenPaused) {
            mVideoPlayer.play();
        }
    }

    /** Asks the tag for an ad off the main thread, then plays the ad or goes on without one. */
    private void requestAd(final String tag) {
        if (TextUtils.isEmpty(tag)) {
            onAdAnswered(null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String media = findMediaFile(tag);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onAdAnswered(media);
                    }
                });
            }
        }, TAG).start();
    }

    private void onAdAnswered(String adMediaUrl) {
        if (adMediaUrl != null) {
            mPlayingAd = true;
            mVideoPlayer.setVideoPath(adMediaUrl);
            mVideoPlayer.play();
        } else if (!mContentCompleted) {
            playContent();
        }
    }

    private void playContent() {
        mPlayingAd = false;
        if (mContentVideoUrl != null) {
            mVideoPlayer.setVideoPath(mContentVideoUrl);
            mVideoPlayer.play();
        }
    }

    /** The first MediaFile of the tag's VAST answer, or null when there is none. */
    private static String findMediaFile(String tag) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(tag).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "MediaFile".equals(parser.getName())) {
                    String url = parser.nextText().trim();
                    return url.isEmpty() ? null : url;
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "No ad from " + tag + ": " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    @Override
    public void onCompleted() {
        if (mPlayingAd) {
            // The pre-roll ends in the content; the post-roll ends the playback.
            mPlayingAd = false;
            if (!mContentCompleted) {
                playContent();
            }
        } else {
            mContentCompleted = true;
            requestAd(mPostRollTag);
        }
    }

    @Override
    public void onError() {
        if (mPlayingAd) {
            onCompleted();
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onPlay() {
    }

    @Override
    public void onResume() {
    }
}
