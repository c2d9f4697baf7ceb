/*
 * Turns playback payloads into typed player events, one case per PlayType constant. State-change
 * cases read "oldstate", upper-case it under Locale.US and resolve it with PlayerState.valueOf.
 * Play and pause then pick a reason by scanning their enum, while buffer resolves its reason the
 * same way as the state. The status cases read optional fields with fallbacks, while the rate case
 * requires its value.
 */
package com.longtailvideo.jwplayer.events.parse;

import androidx.annotation.Nullable;

import eventtypes.ErrorEvent;
import eventtypes.PlayType;

import playback.PauseReason;
import playback.PlayReason;
import playback.PlayerState;

import playerevents.BufferEvent;
import playerevents.BufferReason;
import playerevents.CompleteEvent;
import playerevents.FirstFrameEvent;
import playerevents.IdleEvent;
import playerevents.PauseEvent;
import playerevents.PlayEvent;
import playerevents.PlaybackRateChangedEvent;
import playerevents.PlayerEvent;
import playerevents.WarningEvent;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlaybackEventParser extends EventParser {
    public PlaybackEventParser() {
    }

    @Override
    @Nullable
    public final PlayerEvent parse(Enum type, JSONObject data) throws JSONException {
        String oldStateName;
        Locale usLocale;
        PlayerState oldState;
        switch((PlayType)type) {
        case PLAY:
            // A missing "oldstate" throws JSONException; a name with no matching PlayerState
            // constant throws IllegalArgumentException. For example, "idle" is looked up as
            // "IDLE". Locale.US keeps the upper-casing independent of the device language.
            oldState = PlayerState.valueOf(data.getString("oldstate").toUpperCase(Locale.US));
            PlayReason playReason = PlayReason.UNKNOWN;
            PlayReason[] playReasons = PlayReason.values();
            int playReasonCount = playReasons.length;

            // The first constant in declaration order whose matches accepts the "playReason"
            // string wins; with no key or no match the result stays UNKNOWN.
            for(int i = 0; i < playReasonCount; ++i) {
                PlayReason reason = playReasons[i];
                if (data.has("playReason") && reason.matches(data.getString("playReason"))) {
                    playReason = reason;
                    break;
                }
            }

            return new PlayEvent(this.getSource(), oldState, playReason);
        case PAUSE:
            oldState = PlayerState.valueOf(data.getString("oldstate").toUpperCase(Locale.US));
            PauseReason pauseReason = PauseReason.UNKNOWN;
            PauseReason[] pauseReasons = PauseReason.values();
            int pauseReasonCount = pauseReasons.length;

            for(int i = 0; i < pauseReasonCount; ++i) {
                PauseReason reason = pauseReasons[i];
                // Same scan as for play: no "pauseReason" key or no matching constant leaves
                // UNKNOWN.
                if (data.has("pauseReason") && reason.matches(data.getString("pauseReason"))) {
                    pauseReason = reason;
                    break;
                }
            }

            return new PauseEvent(this.getSource(), oldState, pauseReason);
        case BUFFER:
            oldStateName = data.getString("oldstate");
            usLocale = Locale.US;
            oldState = PlayerState.valueOf(oldStateName.toUpperCase(usLocale));
            // Unlike play and pause, "reason" is mandatory here and must name a BufferReason
            // constant once upper-cased, otherwise parse throws.
            BufferReason reason = BufferReason.valueOf(data.getString("reason").toUpperCase(usLocale));
            return new BufferEvent(this.getSource(), oldState, reason);
        case IDLE:
            oldState = PlayerState.valueOf(data.getString("oldstate").toUpperCase(Locale.US));
            return new IdleEvent(this.getSource(), oldState);
        case COMPLETE:
            return new CompleteEvent(this.getSource());
        case FIRST_FRAME:
            // A missing loadTime reports 0.0 instead of failing.
            double loadTime = data.optDouble("loadTime", 0.0D);
            return new FirstFrameEvent(this.getSource(), loadTime);
        case ERROR: {
            String message = data.optString("message", "");
            // -1 marks an absent identifier or code; the exception argument is always null because
            // the JSON carries no exception object.
            int exceptionIdentifier = data.optInt("exceptionIdentifier", -1);
            int code = data.optInt("code", -1);
            return new ErrorEvent(this.getSource(), message, null, exceptionIdentifier, code);
        }
        case WARNING: {
            String message = data.optString("message", "");
            int code = data.optInt("code", -1);
            return new WarningEvent(this.getSource(), message, code);
        }
        case PLAYBACK_RATE_CHANGED:
            // getDouble throws JSONException when "playbackRate" is missing or not numeric, unlike
            // the optional fields above.
            double playbackRate = data.getDouble("playbackRate");
            return new PlaybackRateChangedEvent(this.getSource(), playbackRate);
        default:
            return null;
        }
    }
}
