/*
 * Contract for executing a method by name followed by zero to four string arguments; getPromises
 * exposes the PromiseBridge used to settle waiting promises.
 */
package com.longtailvideo.jwplayer.player;

public interface JsExecutor {
    PromiseBridge getPromises();

    void execute(String method);

    void execute(String method, String arg);

    void execute(String method, String arg, String payload);

    void execute(String method, String arg, String payload, String extra);

    void execute(String method, String arg, String payload, String extra, String position);
}
