/*
 * Converts META payloads into a MetadataEvent by handing the nested "metadata" object to a
 * MetadataParser; other types give null.
 */
package com.longtailvideo.jwplayer.events.parse;

import androidx.annotation.Nullable;

import com.jwplayer.pub.api.media.meta.Metadata;

import eventtypes.MetadataEventType;

import playerevents.MetadataEvent;
import playerevents.PlayerEvent;

import parsers.MetadataParser;

import org.json.JSONException;
import org.json.JSONObject;

public final class MetadataEventParser extends EventParser {
    /**
     * Static, so one parser instance is shared by every MetadataEventParser and by any threads
     * using them.
     */
    private static final MetadataParser metadataParser = new MetadataParser();

    public MetadataEventParser() {
    }

    @Override
    @Nullable
    public final PlayerEvent parse(Enum type, JSONObject data) throws JSONException {
        switch((MetadataEventType)type) {
        case META:
            // Unlike most parsers here, this uses getJSONObject, so a missing or non-object
            // "metadata" throws JSONException out of parse.
            JSONObject metadataObject = data.getJSONObject("metadata");
            Metadata metadata = metadataParser.parse(metadataObject);
            return new MetadataEvent(this.getSource(), metadata);
        default:
            return null;
        }
    }
}
