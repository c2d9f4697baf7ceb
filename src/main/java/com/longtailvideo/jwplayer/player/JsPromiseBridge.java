/*
 * Builds JavaScript expression strings for settling promises, registering and clearing the
 * playlist-item callback, setting cues and setting player properties, and passes each one to the
 * JsBridge with the same two true flags.
 */
package com.longtailvideo.jwplayer.player;

import cues.Cue;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import parsing.CueParser;

/**
 * Forwards promise results and player calls to the player's JavaScript API.
 */
public class JsPromiseBridge implements PromiseBridge {

    private final JsBridge host;
    private static final String API_NAME = "";

    public JsPromiseBridge(JsBridge host) {
        this.host = host;
    }

    @Override
    public final void registerCallback() {
        host.evaluate("registerSDKPlaylistItemCallback()", true, true);
    }

    @Override
    public final void clearCallback() {
        host.evaluate("clearPlaylistItemCallback()", true, true);
    }

    @Override
    public final void rejectPromise2() {
        this.host.evaluate("rejectPromise()", true, true);
    }

    @Override
    public final void resolvePromise2(String value) {
        // A null value resolves with no argument; any other value is pasted in as a raw argument,
        // so it must already be valid JavaScript, e.g. {"title":"x"} gives
        // resolvePromiseWithReplacement({"title":"x"}).
        String expression = value != null ? "resolvePromiseWithReplacement(" + value + ")" : "resolvePromise()";
        host.evaluate(expression, true, true);
    }

    @Override
    public final void setCues2(List<Cue> cues) {
        // The cues are serialized once and used twice: first inlined as an array literal inside
        // setCues, then passed as a string to WebResultHandler.getCues.
        CueParser cuesSerializer = new CueParser();
        JSONArray jsonArray = cuesSerializer.toJsonArray(cues);

        this.host.evaluate(String.format("playerInstance.%s", "setCues(" + jsonArray.toString() + ");"), true, true);
        // Passed as a properly escaped JS string literal
        this.host.evaluate("WebResultHandler.getCues(" + JSONObject.quote(jsonArray.toString()) + ")", true, true);
    }

    @Override
    public final void setPlayerProperty(String key, boolean value) {
        // The key is placed between single quotes as given, and the boolean prints as true or
        // false, e.g. playerInstance.set('seeking', true);.
        this.host.evaluate(String.format("playerInstance.set('%s', %s);", key, value), true, true);
    }
}
