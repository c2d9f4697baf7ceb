/*
 * Turns connection event types into player events: OPEN and CLOSE each yield an event carrying
 * only this parser's source, and the JSON payload is never read.
 */
package com.longtailvideo.jwplayer.events.parse;

import androidx.annotation.Nullable;

import eventtypes.ConnectionEventType;

import playerevents.CloseEvent;
import playerevents.OpenEvent;
import playerevents.PlayerEvent;

import org.json.JSONObject;

public final class ConnectionEventParser extends EventParser {
    public ConnectionEventParser() {
    }

    @Override
    @Nullable
    public final PlayerEvent parse(Enum type, JSONObject data) {
        // The cast assumes the caller passes a ConnectionEventType; any other enum throws
        // ClassCastException before a case is chosen.
        switch((ConnectionEventType)type) {
        case OPEN:
            return new OpenEvent(this.getSource());
        case CLOSE:
            return new CloseEvent(this.getSource());
        default:
            return null;
        }
    }
}
