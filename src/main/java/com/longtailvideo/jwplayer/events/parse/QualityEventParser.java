/*
 * Parses quality-level payloads: LEVELS yields the level list plus the selected index,
 * LEVELS_CHANGED yields only the index, and VISUAL_QUALITY yields the mode, the reason and a level
 * decoded by the shared QualityLevelParser.
 */
package com.longtailvideo.jwplayer.events.parse;

import androidx.annotation.Nullable;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import eventtypes.QualityEventType;

import playerevents.LevelsChangedEvent;
import playerevents.LevelsEvent;
import playerevents.PlayerEvent;
import playerevents.QualityLevelEvent;
import playerevents.QualityLevelEvent.Mode;
import playerevents.QualityLevelEvent.Reason;

import java.util.List;

import parsers.QualityLevelParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QualityEventParser extends EventParser {
    private static final QualityLevelParser qualityParser = new QualityLevelParser();

    public QualityEventParser() {
    }

    @Override
    @Nullable
    public final PlayerEvent parse(Enum type, JSONObject data) throws JSONException {
        switch((QualityEventType)type) {
        case LEVELS: {
            // optJSONArray returns null when "levels" is missing, and that null is passed on to
            // parseLevels.
            JSONArray levelsArray = data.optJSONArray("levels");
            // The fallback index differs by case: -1 here when "currentQuality" is absent, but 0
            // for LEVELS_CHANGED below.
            int selectedQualityIndex = data.optInt("currentQuality", -1);
            List<QualityLevel> levels = qualityParser.parseLevels(levelsArray);
            return new LevelsEvent(this.getSource(), levels, selectedQualityIndex);
        }
        case LEVELS_CHANGED: {
            int selectedQualityIndex = data.optInt("currentQuality", 0);
            return new LevelsChangedEvent(this.getSource(), selectedQualityIndex);
        }
        case VISUAL_QUALITY:
            // Any mode other than "manual" in any letter case becomes AUTO, including a missing
            // key, which is read as "".
            Mode mode = data.optString("mode").equalsIgnoreCase("manual") ? Mode.MANUAL : Mode.AUTO;
            String reasonString = data.optString("reason");
            // Reason strings compare case-insensitively: "Initial Choice" gives INITIAL, "API"
            // gives API, "auto" gives AUTO, and anything else, a missing key included, gives
            // UNKNOWN.
            Reason reason = reasonString.equalsIgnoreCase("initial choice") ? Reason.INITIAL : (reasonString.equalsIgnoreCase("api") ? Reason.API : (reasonString.equalsIgnoreCase("auto") ? Reason.AUTO : Reason.UNKNOWN));
            JSONObject levelJson = data.optJSONObject("level");
            QualityLevel level = qualityParser.parseLevel(levelJson);
            return new QualityLevelEvent(this.getSource(), mode, reason, level);
        default:
            return null;
        }
    }
}
