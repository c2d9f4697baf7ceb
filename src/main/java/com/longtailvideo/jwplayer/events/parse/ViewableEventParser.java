/*
 * Produces a ViewableEvent for the VIEWABLE type by reading an integer flag; other constants yield
 * null.
 */
package com.longtailvideo.jwplayer.events.parse;

import androidx.annotation.Nullable;

import eventtypes.ViewableEventType;

import playerevents.PlayerEvent;
import playerevents.ViewableEvent;

import org.json.JSONObject;

public final class ViewableEventParser extends EventParser {
    public ViewableEventParser() {
    }

    @Override
    @Nullable
    public final PlayerEvent parse(Enum type, JSONObject data) {
        switch((ViewableEventType)type) {
            case VIEWABLE:
                // Only a positive integer counts as viewable: 1 gives true, while 0, a negative
                // value or a missing key gives false.
                boolean isViewable = data.optInt("viewable", 0) > 0;
                return new ViewableEvent(this.getSource(), isViewable);
            default:
                return null;
        }
    }
}
