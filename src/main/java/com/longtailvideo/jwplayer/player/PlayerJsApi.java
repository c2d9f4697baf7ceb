/*
 * Lists the ways to call a named player method in the web player. Each overload takes a different
 * argument set, such as numbers, a string, a JSON array with or without an index or format, a
 * JsPlayerState, a quality level or an error code with two ints. Three variants take only a name:
 * callPlayerMethodNoArgs, callPlayerMethodByName and invokePlayerMethod.
 */
package com.longtailvideo.jwplayer.player;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import org.json.JSONArray;

import errors.ErrorCode;

public interface PlayerJsApi {

    void callPlayerMethod(String method, double variable, double provided_call);

    void callPlayerMethod(String method, String variable);

    void callPlayerMethod(String method, double variable);

    void callPlayerMethod(String method, float variable);

    void callPlayerMethod(String method, boolean variable, QualityLevel level, String currentValue);

    void callPlayerMethod(String name, JSONArray value);

    void callPlayerMethod(String name, JsPlayerState state);

    void callPlayerMethod(String name, JSONArray value, int index);

    void callPlayerMethod(String name, ErrorCode errorCode, int variable, int value);

    void callPlayerMethodNoArgs(String name);

    void callPlayerMethodByName(String name);

    void invokePlayerMethod(String name);

    void callPlayerMethodWithArray(String method, JSONArray argument, int format);

    void callPlayerMethodWithValue(String name, float value);
}
