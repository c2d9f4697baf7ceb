/*
 * Decodes playlist-load, close and item-play payloads into events, using a supplied
 * PlaylistSerializer for item JSON. Load and close fill in defaults for missing fields, while item
 * play requires an "item" object.
 */
package com.longtailvideo.jwplayer.events.parse;

import androidx.annotation.Nullable;

import com.jwplayer.data.json.serializers.PlaylistSerializer;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import eventtypes.PlaylistItemEventType;

import playerevents.PlaylistCloseEvent;
import playerevents.PlaylistItemPlayEvent;
import playerevents.PlaylistLoadEvent;
import playerevents.PlayerEvent;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlaylistItemEventParser extends EventParser {
    private PlaylistSerializer playlistItemParser;

    public PlaylistItemEventParser(PlaylistSerializer playlistItemParser) {
        this.playlistItemParser = playlistItemParser;
    }

    @Override
    @Nullable
    public final PlayerEvent parse(Enum type, JSONObject data) throws JSONException {
        PlaylistItem item;
        JSONArray defaultItems;
        switch((PlaylistItemEventType)type) {
            case OPEN:
                // A fresh empty array is used when "items" is absent, so the serializer receives
                // an empty array rather than null; a value that is present but not an array still
                // throws JSONException.
                defaultItems = new JSONArray();
                JSONArray itemsArray = data.has("items") ? data.getJSONArray("items") : defaultItems;
                List<com.jwplayer.pub.api.media.playlists.PlaylistItem> playlist = this.playlistItemParser.deserializePlaylist(itemsArray);
                // A missing method or relatedFile becomes an empty string.
                String method = data.optString("method", "");
                String relatedFile = data.optString("relatedFile", "");
                return new PlaylistLoadEvent(this.getSource(), method, relatedFile, playlist);
            case CLOSE:
                // Reuses the local declared in the OPEN case; Java switch scoping allows this even
                // though the assignment in OPEN never ran on this path.
                method = data.optString("method", "");
                return new PlaylistCloseEvent(this.getSource(), method);
            case PLAY:
                JSONObject itemObject = data.getJSONObject("item");
                item = this.playlistItemParser.deserializeItem(itemObject);
                // auto defaults to true and position to 0 when absent; only a missing "item"
                // aborts this case.
                boolean auto = data.optBoolean("auto", true);
                int position = data.optInt("position", 0);
                return new PlaylistItemPlayEvent(this.getSource(), item, auto, position);
            default:
                return null;
        }
    }
}
