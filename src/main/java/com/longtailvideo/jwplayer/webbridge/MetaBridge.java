package com.longtailvideo.jwplayer.webbridge;

import android.os.Handler;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.events.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.events.parse.EventParser;

import events.MetadataEvent;

import eventtypes.MetadataEventType;

/**
 * Event bridge for metadata events from the web layer,
 * which also lets native code send meta events to the observers.
 */
@SuppressWarnings("unused")
public final class MetaBridge extends JsEventBridge<MetadataEventType> {

    /**
     * Bridges MetadataEventType events from the web layer.
     */
    public MetaBridge(Handler mainLooperHandler,
                      Handler webViewLooperHandler,
                      WebView webView,
                      String jsObjectName,
                      EventParser<MetadataEventType> sink,
                      EventDispatcher<MetadataEventType>[] observers) {
        super(mainLooperHandler, webViewLooperHandler, webView, jsObjectName, MetadataEventType.class, sink, observers);
    }

    /**
     * Skips JSON parsing and sends the event to observers as META. It runs on the caller's thread,
     * not through the main handler.
     */
    public final void sendMeta(MetadataEvent metaEvent) {
        notifyObservers(MetadataEventType.META, metaEvent);
    }
}
