/*
 * Maps the FULLSCREEN type to a FullscreenEvent; any other FullscreenEventType constant yields
 * null.
 */
package com.longtailvideo.jwplayer.events.parse;

import androidx.annotation.Nullable;

import eventtypes.FullscreenEventType;

import playerevents.FullscreenEvent;
import playerevents.PlayerEvent;

import org.json.JSONObject;

public final class FullscreenEventParser extends EventParser {
    public FullscreenEventParser() {
    }

    @Override
    @Nullable
    public final PlayerEvent parse(Enum type, JSONObject data) {
        switch((FullscreenEventType)type) {
        case FULLSCREEN:
            // A missing "fullscreen" key reads as false rather than throwing, so such a payload
            // reports that fullscreen is off.
            boolean isFullscreen = data.optBoolean("fullscreen", false);
            return new FullscreenEvent(this.getSource(), isFullscreen);
        default:
            return null;
        }
    }
}
