/*
 * Bridges play-type events and rebuilds error and warning events so they carry the Player given at
 * initialization before the base class hands them to observers. An error event whose id is not -1
 * also picks up the exception stored under that id in the shared ErrorLog and takes it out of the
 * log. Native code can raise errors and warnings through the send methods, which follow the same
 * path.
 */
package com.longtailvideo.jwplayer.webbridge;

import android.os.Handler;
import android.webkit.WebView;

import playerapi.Player;

import com.longtailvideo.jwplayer.events.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.events.parse.ErrorLog;
import com.longtailvideo.jwplayer.events.parse.EventParser;

import events.PlayerErrorEvent;
import events.PlayerEvent;
import events.WarningEvent;

import eventtypes.ErrorEvent;
import eventtypes.PlayType;

@SuppressWarnings("unused")
public final class ErrorBridge extends JsEventBridge<PlayType> {
    /**
     * Holds exceptions by error id until an error event with that id takes them.
     */
    public ErrorLog errorRegistry;
    /**
     * Null until onPlayerInitialized runs, so events built before then carry a null player.
     */
    private Player playerApi;

    public ErrorBridge(Handler mainLooperHandler,
                       Handler webViewLooperHandler,
                       WebView webView,
                       String jsObjectName,
                       EventParser<PlayType> sink,
                       EventDispatcher<PlayType>[] observers,
                       ErrorLog errorLog) {
        super(mainLooperHandler, webViewLooperHandler, webView, jsObjectName, PlayType.class, sink, observers);
        errorRegistry = errorLog;
    }

    @Override
    public final void onPlayerInitialized(Player player) {
        // super runs first so that the parser is attached to the player too.
        super.onPlayerInitialized(player);
        playerApi = player;
    }

    @Override
    protected final void notifyObservers(PlayType eventType, PlayerEvent playerEvent) {
        wrapError(eventType, playerEvent);
    }

    /**
     * Rebuilds error and warning events with the player reference before notifying observers
     *
     * @param eventType   {@link PlayType} event type
     * @param playerEvent {@link PlayerEvent} event to wrap
     */
    private void wrapError(PlayType eventType, PlayerEvent playerEvent) {
        if (playerEvent instanceof ErrorEvent) {
            ErrorEvent errorEvent = (ErrorEvent) playerEvent;
            ErrorLog registry = errorRegistry;
            Exception exception = null;
            // -1 marks an error with no stored exception; otherwise the exception is removed here,
            // so the log no longer holds it for later events.
            if (errorEvent.errorId != -1) {
                exception = registry.errors.remove(Integer.valueOf(errorEvent.errorId));
            }

            playerEvent = new PlayerErrorEvent(playerApi, errorEvent.getMessage(), exception, errorEvent.getErrorCode());
        } else if (playerEvent instanceof WarningEvent) {
            WarningEvent warningEvent = (WarningEvent) playerEvent;

            playerEvent = new WarningEvent(playerApi, warningEvent.getMessage(), warningEvent.getErrorCode());
        }

        super.notifyObservers(eventType, playerEvent);
    }

    /**
     * Builds the error with the current player and passes it through wrapError, so it is
     * dispatched as an ERROR event like the ones coming from the web layer.
     */
    public final void sendError(String message, Exception exception, int errCode) {
        PlayerErrorEvent playerEvent = new PlayerErrorEvent(playerApi, message, exception, errCode);

        wrapError(PlayType.ERROR, playerEvent);
    }

    public final void sendWarning(String message) {
        WarningEvent warningEvent = new WarningEvent(playerApi, message);
        wrapError(PlayType.WARNING, warningEvent);
    }

    /**
     * Like sendWarning, but with an error code attached.
     */
    public final void sendWarningWithCode(String message, int errCode) {
        WarningEvent warningEvent = new WarningEvent(playerApi, message, errCode);
        wrapError(PlayType.WARNING, warningEvent);
    }


}
