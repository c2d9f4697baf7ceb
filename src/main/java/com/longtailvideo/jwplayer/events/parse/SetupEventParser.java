/*
 * Maps READY to a ReadyEvent with its setup time and SETUP_ERROR to a SetupErrorEvent with a
 * message and code; other ReadyEventType constants yield null.
 */
package com.longtailvideo.jwplayer.events.parse;

import androidx.annotation.Nullable;

import eventtypes.ReadyEventType;

import playerevents.PlayerEvent;
import playerevents.ReadyEvent;
import playerevents.SetupErrorEvent;

import org.json.JSONObject;

public final class SetupEventParser extends EventParser {
    public SetupEventParser() {
    }

    @Override
    @Nullable
    public final PlayerEvent parse(Enum type, JSONObject data) {
        switch((ReadyEventType)type) {
        case READY:
            // Absent fields fall back to a setupTime of 0.0, an empty message and a code of -1, so
            // neither case throws on missing keys.
            double setupTime = data.optDouble("setupTime", 0.0D);
            return new ReadyEvent(this.getSource(), setupTime);
        case SETUP_ERROR:
            String message = data.optString("message", "");
            int code = data.optInt("code", -1);
            return new SetupErrorEvent(this.getSource(), message, code);
        default:
            return null;
        }
    }
}
