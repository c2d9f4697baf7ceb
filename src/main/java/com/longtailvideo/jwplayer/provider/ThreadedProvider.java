/*
 * Wraps another MediaProvider and exposes it to a WebView's JavaScript, moving the calls onto the
 * thread of the given Handler. Commands and setters are posted to that handler and return at once,
 * so they run later, in the order they were posted. Most getters read the delegate directly on the
 * calling thread. getWebTickData instead blocks until the handler has run it and then returns its
 * result. The bridge is registered from a posted task, so JavaScript can reach it only after that
 * task runs.
 */
package com.longtailvideo.jwplayer.provider;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.player.PlayerState;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;

@SuppressWarnings({"unused", "JavascriptInterface"})
public final class ThreadedProvider implements MediaProvider {
    // Every posted command, the bridge registration and the blocking tick-data call run on this
    // handler's thread.
    private final Handler handler;
    private final MediaProvider delegate;

    public ThreadedProvider(Handler handler, MediaProvider exoPlayer, int wrapperId, WebView webView) {
        this.handler = handler;
        delegate = exoPlayer;

        // Registration happens on the handler's thread, not on the constructor caller's.
        handler.post(() -> this.registerBridge(webView, wrapperId));

    }

    @Override
    public final void setLocale(Locale locale) {

    }

    @Override
    public final PlayerState getState() {
        return null;
    }

    // Returns at once; the delegate is destroyed later on the handler's thread, after any commands
    // posted before it.
    @Override
    @JavascriptInterface
    public final void destroy() {
        handler.post(this::doDestroy);
    }

    // Read straight from the delegate on the calling thread, which for @JavascriptInterface
    // methods is the WebView's background bridge thread, not the handler's.
    @Override
    @JavascriptInterface
    public final String getAudioTracks() {
        return delegate.getAudioTracks();
    }

    @Override
    @JavascriptInterface
    public final int getBufferPercentage() {
        return delegate.getBufferPercentage();
    }

    @Override
    @JavascriptInterface
    public final int getCurrentAudioTrack() {
        return delegate.getCurrentAudioTrack();
    }

    @Override
    @JavascriptInterface
    public final float getCurrentPositionJS() {
        return delegate.getCurrentPositionJS();
    }

    @Override
    @JavascriptInterface
    public final float getDurationJS() {
        return delegate.getDurationJS();
    }

    @Override
    @JavascriptInterface
    public final float getPositionJS() {
        return delegate.getPositionJS();
    }

    @Override
    @JavascriptInterface
    public final String getProviderId() {
        return delegate.getProviderId();
    }

    @Override
    @JavascriptInterface
    public final String getQualityLevels() {
        return delegate.getQualityLevels();
    }

    @Override
    @JavascriptInterface
    public final int getTickInterval() {
        return delegate.getTickInterval();
    }

    // Unlike the other getters, this one runs on the handler's thread while the calling thread
    // waits for the result.
    @Override
    @JavascriptInterface
    public final String getWebTickData() {
        return callOnHandler(delegate::getWebTickData);
    }

    // Only queued; a load posted right after it runs after the init, because the handler runs
    // posts in order.
    @Override
    @JavascriptInterface
    public final void init(String webUrl, String mimeType, int startLevel) {
        handler.post(() -> doInit(webUrl, mimeType, startLevel));
    }

    @Override
    @JavascriptInterface
    public final boolean isAudioFile() {
        return delegate.isAudioFile();
    }

    @Override
    @JavascriptInterface
    public final void load() {
        handler.post(this::doLoad);
    }

    @Override
    @JavascriptInterface
    public final void mute(boolean toggle) {
        handler.post(() -> applyMute(toggle));
    }

    @Override
    @JavascriptInterface
    public final void pause() {
        handler.post(delegate::pause);
    }

    @Override
    @JavascriptInterface
    public final void play() {
        handler.post(delegate::play);
    }

    @Override
    @JavascriptInterface
    public final void seek(float pos) {
        handler.post(() -> applySeek(pos));
    }

    @Override
    @JavascriptInterface
    public final void setCurrentAudioTrack(int index) {
        handler.post(() -> applyAudioTrack(index));
    }

    @Override
    @JavascriptInterface
    public final void setCurrentQuality(int index) {
        handler.post(() -> applyQuality(index));
    }

    @Override
    @JavascriptInterface
    public final void setPlaybackRate(float playbackRate) {
        handler.post(() -> applyPlaybackRate(playbackRate));
    }

    @Override
    @JavascriptInterface
    public final void setProviderId(String providerId) {
        handler.post(() -> applyProviderId(providerId));
    }

    @Override
    @JavascriptInterface
    public final void setSource(String sourceUrl, String mimeType, String title, float defaultAudioLanguage, boolean defaultH264VideoQuality, float autoStartMaxBitrate) {
        handler.post(() -> applySource(sourceUrl, mimeType, title, defaultAudioLanguage, defaultH264VideoQuality, autoStartMaxBitrate));
    }

    @Override
    @JavascriptInterface
    public final void setSubtitlesTrack(int index) {
        handler.post(() -> applySubtitlesTrack(index));
    }

    @Override
    @JavascriptInterface
    public final void stop() {
        handler.post(delegate::stop);
    }

    // Answered on the caller's thread, without posting.
    @Override
    @JavascriptInterface
    public final boolean supports(String sourcesJSON) {
        return delegate.supports(sourcesJSON);
    }

    @Override
    @JavascriptInterface
    public final void volume(float vol) {
        handler.post(() -> applyVolume(vol));
    }

    private void registerBridge(WebView webView, int wrapperId) {
        // For example, a wrapper id of 2 exposes this object to JavaScript as exoPlayerProvider2.
        String bridgeName = "exoPlayerProvider" + wrapperId;
        webView.addJavascriptInterface(this, bridgeName);
    }

    private void applyQuality(int index) {
        delegate.setCurrentQuality(index);
    }


    private void doLoad() {
        delegate.load();
    }

    private void doInit(String webUrl, String mimeType, int startLevel) {
        delegate.init(webUrl, mimeType, startLevel);
    }

    private void applyVolume(float vol) {
        delegate.volume(vol);
    }

    private void applySeek(float pos) {
        delegate.seek(pos);
    }

    private void applySource(String sourceUrl, String mimeType, String title, float defaultAudioLanguage, boolean defaultH264VideoQuality, float autoStartMaxBitrate) {
        delegate.setSource(sourceUrl, mimeType, title, defaultAudioLanguage, defaultH264VideoQuality, autoStartMaxBitrate);
    }

    private void doDestroy() {
        delegate.destroy();
    }

    private void applyAudioTrack(int index) {
        delegate.setCurrentAudioTrack(index);
    }

    private void applyProviderId(String providerId) {
        delegate.setProviderId(providerId);
    }

    private void applySubtitlesTrack(int index) {
        delegate.setSubtitlesTrack(index);
    }

    private void applyMute(boolean toggle) { delegate.mute(toggle); }

    private void applyPlaybackRate(float playbackRate) {
        delegate.setPlaybackRate(playbackRate);
    }

    // Blocks the caller on a one-count latch until runTask on the handler's thread has stored the
    // result and counted down. It must therefore not be called from that thread, where the wait
    // would stop the task from ever running. If the wait is interrupted, the stack trace is
    // printed and whatever is in the slot, possibly null, is returned.
    private String callOnHandler(ProviderTask task) {
        // A one-element array, because the lambda can write into an array element but can't assign
        // a local variable.
        String[] retval = new String[1];
        CountDownLatch latch = new CountDownLatch(1);
        handler.post(() -> runTask(retval, task, latch));
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return retval[0];
    }

    private static void runTask(String[] retval, ProviderTask task, CountDownLatch latch) {
        // The result is stored before the count-down, so the waiting caller sees it once await
        // returns.
        retval[0] = task.execute();
        latch.countDown();
    }

    // Single-method form of the work that callOnHandler runs; getWebTickData passes the delegate's
    // method reference.
    interface ProviderTask {
        String execute();
    }
}
