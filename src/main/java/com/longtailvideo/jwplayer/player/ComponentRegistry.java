/*
 * Holds a JsBridge host together with a mutable list of AdSpacingHelper entries and one settable
 * active entry.
 */
package com.longtailvideo.jwplayer.player;

import java.util.ArrayList;
import java.util.List;

public final class ComponentRegistry {

    public AdSpacingHelper active;
    final List<AdSpacingHelper> items;
    public final JsBridge host;

    public ComponentRegistry(JsBridge host) {
        this.items = new ArrayList<>();
        this.host = host;
    }
}
