/*
 * Converts seek, seeked and time payloads into events; every numeric field is optional and
 * defaults to 0.0, so no case throws on missing data.
 */
package com.longtailvideo.jwplayer.events.parse;

import androidx.annotation.Nullable;

import eventtypes.SeekEventType;

import playerevents.PlayerEvent;
import playerevents.SeekEvent;
import playerevents.SeekedEvent;
import playerevents.TimeEvent;

import org.json.JSONObject;

public final class SeekEventParser extends EventParser {
    public SeekEventParser() {
    }

    @Override
    @Nullable
    public final PlayerEvent parse(Enum type, JSONObject data) {
        double position;
        double duration;
        switch((SeekEventType)type) {
            case SEEK:
                position = data.optDouble("position", 0.0D);
                // The JSON "offset" supplies the seek destination, passed alongside the current
                // position.
                double destination = data.optDouble("offset", 0.0D);
                return new SeekEvent(this.getSource(), position, destination);
            case SEEKED:
                position = data.optDouble("position", 0.0D);
                return new SeekedEvent(this.getSource(), position);
            case TIME:
                position = data.optDouble("position", 0.0D);
                // A missing duration reports 0.0, which consumers cannot tell apart from a real
                // zero-length item.
                duration = data.optDouble("duration", 0.0D);
                return new TimeEvent(this.getSource(), position, duration);
            default:
                return null;
        }
    }
}
