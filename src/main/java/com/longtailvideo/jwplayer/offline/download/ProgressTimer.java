/*
 * Countdown timer holding a Download snapshot. It is set to tick every 500 ms over a span of
 * Long.MAX_VALUE milliseconds, and its first tick cancels the timer and clears the snapshot.
 */
package com.longtailvideo.jwplayer.offline.download;

import android.os.CountDownTimer;

import com.google.android.exoplayer2.offline.Download;

import offline.download.DownloadListener;

public final class ProgressTimer extends CountDownTimer {

    private Download download;
    private DownloadListener callback;

    public ProgressTimer(final Download download, DownloadListener callback) {
        super(Long.MAX_VALUE, 500);
        this.download = download;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        cancel();
        download = null;
    }

    @Override
    public void onFinish() {
        download = null;
    }
}
