/*
 * Carries one enum's player events from JavaScript in a WebView to native observers. getScript
 * builds JavaScript that subscribes to each event name and calls onEvent on the object registered
 * under jsObjectName, passing the event's index and its JSON-encoded parameters. onEvent posts to
 * the main-looper handler. There the index picks the enum constant, the parser turns the JSON into
 * a PlayerEvent, and notifyObservers passes it to each dispatcher in array order. Subclasses
 * change the generated script, or override notifyObservers to alter events before dispatch.
 */
package com.longtailvideo.jwplayer.webbridge;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import playerapi.Player;

import com.longtailvideo.jwplayer.events.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.events.parse.EventParser;

import events.PlayerEvent;

import eventtypes.EventType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"unused"})
public class JsEventBridge<T extends Enum<T> & EventType> implements Player.EventSubscriber, Scriptable {
    private static final List<String> ignoredEvents = new ArrayList<String>() {{
        add("time");
        add("adTime");
    }};
    private final EventDispatcher<T>[] observers;
    protected final String jsObjectName;
    // Indexed by ordinal, so an index in the generated script names the same constant in
    // constants.
    protected final String[] eventNames;
    // getEnumConstants lists the constants in ordinal order, which matches eventNames.
    private final T[] constants;
    private final EventParser<T> sink;
    private Handler handler;


    @SuppressLint("AddJavascriptInterface")
    public JsEventBridge(
            Handler mainLooperHandler,
            Handler webViewLooperHandler,
            WebView webView,
            String jsObjectName,
            Class<T> enumType,
            EventParser<T> sink,
            EventDispatcher<T>[] observers) {
        this.handler = mainLooperHandler;
        this.jsObjectName = jsObjectName;
        constants = enumType.getEnumConstants();
        eventNames = buildEventNames(enumType);
        this.sink = sink;
        this.observers = observers;


        // Registration is posted to the WebView's looper instead of running in the constructor.
        webViewLooperHandler.post(() -> this.registerInterface(webView));
    }

    @SuppressWarnings("JavascriptInterface")
    @JavascriptInterface
    public void onEvent(int eventCode, String eventData) {
        handler.post(() -> dispatchEvent(eventCode, eventData));
    }

    @Override
    public void onPlayerInitialized(Player player) {
        sink.attach(player);
    }

    private void registerInterface(WebView webView) {
        webView.addJavascriptInterface(this, jsObjectName);
    }

    private void dispatchEvent(int eventCode, String eventData) {
        // eventCode must be an index used by the generated script; any other value throws here, on
        // the handler's thread.
        T eventType = constants[eventCode];
        String name = eventNames[eventCode];

        // The lookup result is not used: every bridged event is dispatched
        ignoredEvents.contains(name);
        try {
            // Data that isn't a JSON object has its stack trace printed and is dropped, so no
            // observer is told.
            JSONObject obj = new JSONObject(eventData);
            PlayerEvent playerEvent = sink.parse(eventType, obj);

            notifyObservers(eventType, playerEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Example: a constant at ordinal 3 named play, with object name bridge, gives
    // playerInstance.on('play', function(params) { bridge.onEvent(3, JSON.stringify(params)); });
    // the page must define playerInstance.
    @Override
    public String getScript() {
        StringBuilder script = new StringBuilder();
        for (int i = 0; i < eventNames.length; i++) {
            String eventName = eventNames[i];
            if (eventName.equals("time")) {
                // Time events are not bridged
                continue;
            }
            if (eventName.equals("adLoadedXML")) {
                // Serialize the XML document to a string before passing it over the bridge
                script.append("playerInstance.on('")
                        .append(eventName)
                        .append("', function(params) { ")
                        .append(jsObjectName)
                        .append(".onEvent(")
                        .append(i)
                        .append(", " +
                                "function(p){p.xml = new XMLSerializer().serializeToString(p.xml.documentElement); return JSON.stringify(p);}(params)" +
                                "); });");
            } else {
                script.append("playerInstance.on('")
                        .append(eventName)
                        .append("', function(params) { ")
                        .append(jsObjectName).append(".onEvent(").append(i)
                        .append(", JSON.stringify(params)); });");
            }
        }
        return script.toString();
    }

    // Dispatchers run one after another on the calling thread; subclasses that override this call
    // it to reach them.
    protected void notifyObservers(T eventType, PlayerEvent playerEvent) {
        for (EventDispatcher<T> observer : observers) {
            observer.dispatch(eventType, playerEvent);
        }
    }

    private static <T extends Enum<T> & EventType> String[] buildEventNames(Class<T> type) {
        T[] enumConstants = type.getEnumConstants();
        String[] eventNames = new String[enumConstants.length];
        for (T enumConstant : enumConstants) {
            eventNames[enumConstant.ordinal()] = enumConstant.getEventName();
        }
        return eventNames;
    }
}
