/*
 * Handles MUTE and VOLUME payloads, producing a mute-flag event or a volume-level event; other
 * VolumeEventType constants give null.
 */
package com.longtailvideo.jwplayer.events.parse;

import androidx.annotation.Nullable;

import eventtypes.VolumeEventType;

import playerevents.MuteEvent;
import playerevents.PlayerEvent;
import playerevents.VolumeEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class VolumeEventParser extends EventParser {
    public VolumeEventParser() {
    }

    @Override
    @Nullable
    public final PlayerEvent parse(Enum type, JSONObject data) throws JSONException {
        int volumeLevel;
        switch((VolumeEventType)type) {
        case MUTE:
            // A missing "mute" key reads as unmuted.
            boolean isMuted = data.optBoolean("mute", false);
            return new MuteEvent(this.getSource(), isMuted);
        case VOLUME:
            // "volume" is required: getInt throws JSONException when it is absent or not numeric,
            // and a fractional value such as 42.7 is truncated to 42.
            volumeLevel = data.getInt("volume");
            return new VolumeEvent(this.getSource(), volumeLevel);
        default:
            return null;
        }
    }
}
