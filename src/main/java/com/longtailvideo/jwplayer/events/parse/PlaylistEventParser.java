/*
 * Builds playlist events from JSON, passing item decoding to the PlaylistSerializer given at
 * construction. PLAYLIST decodes a whole array, PLAYLIST_ITEM decodes one item with its index, and
 * PLAYLIST_COMPLETE carries no data.
 */
package com.longtailvideo.jwplayer.events.parse;

import androidx.annotation.Nullable;

import com.jwplayer.data.json.serializers.PlaylistSerializer;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import eventtypes.PlaylistEventType;

import playerevents.PlaylistCompleteEvent;
import playerevents.PlaylistEvent;
import playerevents.PlaylistItemEvent;
import playerevents.PlayerEvent;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlaylistEventParser extends EventParser {
    private PlaylistSerializer playlistParser;

    /**
     * The serializer is stored as given; a null one only fails once a PLAYLIST or PLAYLIST_ITEM
     * payload is parsed.
     */
    public PlaylistEventParser(PlaylistSerializer playlistParser) {
        this.playlistParser = playlistParser;
    }

    @Override
    @Nullable
    public final PlayerEvent parse(Enum type, JSONObject data) throws JSONException {
        int index;
        switch((PlaylistEventType)type) {
        case PLAYLIST:
            // "playlist" must be present and an array, otherwise getJSONArray throws
            // JSONException.
            JSONArray itemsArray = data.getJSONArray("playlist");
            List<com.jwplayer.pub.api.media.playlists.PlaylistItem> playlist = this.playlistParser.deserializePlaylist(itemsArray);
            return new PlaylistEvent(this.getSource(), playlist);
        case PLAYLIST_ITEM:
            // Both "index" and "item" are required; if either is missing, parse aborts with
            // JSONException before any event is built.
            index = data.getInt("index");
            PlaylistItem item = this.playlistParser.deserializeItem(data.getJSONObject("item"));
            return new PlaylistItemEvent(this.getSource(), index, item);
        case PLAYLIST_COMPLETE:
            return new PlaylistCompleteEvent(this.getSource());
        default:
            return null;
        }
    }
}
