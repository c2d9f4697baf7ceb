/*
 * Wraps a single JsBridge host reference, fixed at construction.
 */
package com.longtailvideo.jwplayer.player;

public final class CoreHolder {

    public final JsBridge host;

    public CoreHolder(JsBridge host) {
        this.host = host;
    }
}
