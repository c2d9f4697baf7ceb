/*
 * Exposes itself to the player's WebView JavaScript and settles the pending playlist-item promise
 * through the PromiseBridge. The constructor stores its collaborators and builds a Decision whose
 * three outcomes map to a plain resolve, a resolve with a replacement, and a reject. It then posts
 * the interface registration to the handler. After that, JavaScript calls back into
 * onPlaylistItemCallbackInvoked.
 */
package com.longtailvideo.jwplayer.player;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import listeners.PlaylistItemCallbackListener;

/**
 * Java bridge exposed to the player's JavaScript for playlist item callbacks;
 * an item can be continued with, modified or skipped.
 */
public final class PlaylistItemCallbackController {

    public PlaylistItemCallbackListener playlistCallback;
    public final PromiseBridge listener;
    private final String interfaceName;
    final com.jwplayer.a.c.a.t_2 bridge;
    private PlaylistItemCallbackListener.Decision callbackListener;
    @NonNull
    private final Handler handler;

    public PlaylistItemCallbackController(Handler handler,
                                   WebView playerWebView,
                                   PromiseBridge listener,
                                   com.jwplayer.a.c.a.t_2 bridge) {
        // Name under which the WebView's JavaScript sees this object.
        this.interfaceName = "SDKPlaylistItemCallbackController";
        callbackListener = new PlaylistItemCallbackListener.Decision() {
            @Override
            public void continuePlayback() {
                PlaylistItemCallbackController.this.listener.resolvePromise2(null);
            }

            @Override
            public void modify(PlaylistItem item) {
                // The edited item is converted by bridge.d, and its string form becomes the
                // replacement value in the resolve expression.
                PlaylistItemCallbackController.this.listener.resolvePromise2(
                        PlaylistItemCallbackController.this.bridge.d(item).toString());
            }

            @Override
            public void skip() {
                PlaylistItemCallbackController.this.listener.rejectPromise2();
            }
        };
        this.handler = handler;
        this.listener = listener;
        this.bridge = bridge;
        // Registration is posted rather than done inline so that addJavascriptInterface runs on
        // the handler's thread, which must be the WebView's own thread.
        handler.post(() -> registerJavascriptInterface(playerWebView));
    }

    @JavascriptInterface
    public void onPlaylistItemCallbackInvoked(String playlistItemConfigJson, int skip) {
        this.listener.resolvePromise2(null);
    }

    private void registerJavascriptInterface(WebView playerWebView) {
        playerWebView.addJavascriptInterface(this, this.interfaceName);
    }

    private void applyPlaylistItem(PlaylistItem item, int index) {
        throw null;
    }
}
