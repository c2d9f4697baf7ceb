/*
 * Implements PlayerJsApi by turning each callback's arguments into strings and handing them to the
 * JsExecutor overload with that many arguments, so nothing is evaluated here. Every method follows
 * the same steps: run a fixed label and the prefix through a local template, stringify the
 * remaining values, then make one execute call. Numbers go through String.valueOf, JSON arrays
 * through toString, enums through name() or toString(), and the QualityLevel through
 * QualityLevelParser. The only state is the executor and the parser, both held from construction.
 */
package com.longtailvideo.jwplayer.player;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import errors.ErrorCode;
import parsing.QualityLevelParser;

import org.json.JSONArray;

/**
 * Serializes player state changes and passes them to the {@link JsExecutor}.
 */
public final class JsEventForwarder implements PlayerJsApi {

    private final JsExecutor executor;
    /**
     * Created once in the constructor and reused by every visualQuality call to turn a
     * QualityLevel into a JSON value.
     */
    private final QualityLevelParser serializer;

    public JsEventForwarder(JsExecutor executor) {
        this.serializer = new QualityLevelParser();
        this.executor = executor;
    }

    @Override
    public final void invokePlayerMethod(String prefix) {
        String template = "";
        executor.execute(String.format(template, "startTimers"), String.format(template, prefix));
    }

    @Override
    public final void callPlayerMethodNoArgs(String prefix) {
        String template = "";
        executor.execute(String.format(template, "seeking"), String.format(template, prefix));
    }

    @Override
    public final void callPlayerMethodByName(String prefix) {
        String template = "";
        executor.execute(String.format(template, "itemLoaded"), String.format(template, prefix));
    }

    @Override
    public final void callPlayerMethod(String prefix, ErrorCode errorCode, int code, int extra) {
        String template = "";
        // The error call uses the five-argument execute in the order label, prefix, enum constant
        // name, code, extra; a null errorCode throws NullPointerException before execute is
        // reached.
        executor.execute(String.format(template, "error"), String.format(template, prefix), String.format(template, errorCode.name()), String.valueOf(code), String.format(template, String.valueOf(extra)));
    }

    @Override
    public final void callPlayerMethodWithValue(String prefix, float value) {
        String template = "";
        executor.execute(String.format(template, "volume"), String.format(template, prefix), String.valueOf(value));
    }

    @Override
    public final void callPlayerMethodWithArray(String prefix, JSONArray array, int extra) {
        String template = "";
        // array.toString() gives compact JSON text, and a null array throws NullPointerException
        // here.
        executor.execute(String.format(template, "audioTracks"), String.format(template, prefix), array.toString(), String.valueOf(extra));
    }

    @Override
    public final void callPlayerMethod(String prefix, String payload) {
        String template = "";
        executor.execute(String.format(template, "metadata"), String.format(template, prefix), payload);
    }

    @Override
    public final void callPlayerMethod(String prefix, double buffer, double position) {
        String template = "";
        executor.execute(String.format(template, "seekableRangeChanged"), String.format(template, prefix), String.valueOf(buffer), String.valueOf(position));
    }

    @Override
    public final void callPlayerMethod(String prefix, JsPlayerState state) {
        String template = "";
        executor.execute(String.format(template, "state"), String.format(template, prefix), String.format(template, state.toString()));
    }

    @Override
    public final void callPlayerMethod(String prefix, float playbackRate) {
        String template = "";
        executor.execute(String.format(template, "playbackRateChanged"), String.format(template, prefix), String.valueOf(playbackRate));
    }

    @Override
    public final void callPlayerMethod(String prefix, double offset) {
        String template = "";
        executor.execute(String.format(template, "seeked"), String.format(template, prefix), String.valueOf(offset));
    }

    @Override
    public final void callPlayerMethod(String prefix, boolean auto, QualityLevel level, String payload) {
        // The boolean becomes a mode word: true gives "auto" and false gives "manual" as the third
        // argument.
        String mode = auto ? "auto" : "manual";
        String template = "";
        // The level is serialized to JSON text by the shared parser, while payload is formatted
        // the same way as the prefix.
        executor.execute(String.format(template, "visualQuality"), String.format(template, prefix), String.format(template, mode), serializer.toJson(level).toString(), String.format(template, payload));
    }

    @Override
    public final void callPlayerMethod(String prefix, JSONArray levels, int index) {
        String template = "";
        executor.execute(String.format(template, "qualityChanged"), String.format(template, prefix), levels.toString(), String.valueOf(index));
    }

    @Override
    public final void callPlayerMethod(String prefix, JSONArray levels) {
        String template = "";
        // Without an index, this call still uses the four-argument execute and passes "0" in the
        // index slot, so it has the same shape as the qualityChanged call with index 0.
        executor.execute(String.format(template, "qualityLevels"), String.format(template, prefix), levels.toString(), String.valueOf(0));
    }
}
