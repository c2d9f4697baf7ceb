/*
 * Builds PhotoGallery objects from JSON at two levels. parse fills the fields shared by list
 * entries, and parseDetail reuses it and adds the detail-page fields. Either level logs the cause
 * and returns null when a required field is missing, so callers must handle null.
 */
package com.ixvaza.veinte_minutos.core.repository.api.parser;

import android.util.Log;

import com.ixvaza.veinte_minutos.core.ContentLayout;
import com.ixvaza.veinte_minutos.core.PhotoGallery;
import com.ixvaza.veinte_minutos.core.XitiConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoGalleryParser {
    private static final String TAG = "PhotoGalleryParser";

    public static PhotoGallery parse(JSONObject jsonObject) {
        PhotoGallery photoGallery = new PhotoGallery();
        try {
            // get(...).toString() accepts the id whether it arrives as a JSON number or a string.
            // id, permalink, method, title and author are required, while thumbnail, layout and
            // mainColor default to empty strings.
            photoGallery.setId(jsonObject.get("id").toString());
            photoGallery.setPermalink(jsonObject.getString("permalink"));
            photoGallery.setMethod(jsonObject.getString("method"));
            photoGallery.setTitle(jsonObject.getString("title"));
            photoGallery.setAuthor(jsonObject.getString("author"));
            photoGallery.setThumbnail(jsonObject.optString("thumbnail"));
            photoGallery.setLayout(ContentLayout.from(jsonObject.optString("layout")));
            photoGallery.setSectionColor(jsonObject.optString("mainColor"));
            // Keeps the full raw JSON text alongside the parsed fields.
            photoGallery.setJson(jsonObject.toString());
            return photoGallery;
        } catch (JSONException e) {
            Log.e(TAG, "Unable to parse the PhotoGallery common data", e);
            return null;
        }
    }

    public static PhotoGallery parseDetail(JSONObject jsonObject) {
        // A failure in the detail fields also discards the common data already parsed. Only
        // pubTimestamp is required at this level; the rest use opt lookups.
        PhotoGallery photoGallery = parse(jsonObject);
        if (photoGallery != null) {
            try {
                photoGallery.setPublicationTimestamp(jsonObject.getLong("pubTimestamp"));
                photoGallery.setText(jsonObject.optString("text"));
                photoGallery.setPhotos(ContentCollectionParser
                        .parsePhotos(jsonObject.optJSONArray("photos")));
                photoGallery.setParentCollection(ContentCollectionParser
                        .parseContentCollection(jsonObject.optJSONObject("section")));
                photoGallery.setNavigationActiveId(jsonObject.optString("navigationActiveId"));
                photoGallery.setRelatedTopics(ContentCollectionParser
                        .parseTopics(jsonObject.optJSONArray("topics")));
                photoGallery.setCommentableId(jsonObject.optString("commentableId"));
                photoGallery.setCommentsOpen(jsonObject.optBoolean("commentsOpen"));
                photoGallery.setCommentsVisible(jsonObject.optBoolean("commentsVisible"));
                // has() only checks that the key is present, so a xiti value that is not an object
                // makes getJSONObject throw and the whole detail returns null.
                if (jsonObject.has("xiti")) {
                    photoGallery.setXitiConfiguration(parseXitiConfiguration(
                            jsonObject.getJSONObject("xiti")));
                }
                // When listThumbnail is present, it replaces the thumbnail set by parse.
                if (jsonObject.has("listThumbnail")) {
                    photoGallery.setThumbnail(jsonObject.optString("listThumbnail"));
                }
                if (jsonObject.has("featuredItem")) {
                    photoGallery.setFeaturedItem(ContentParser.parseContentListItem(
                            jsonObject.getJSONObject("featuredItem")));
                }
                return photoGallery;
            } catch (JSONException e) {
                Log.e(TAG, "Unable to parse the PhotoGallery details", e);
                return null;
            }
        } else return null;
    }

    /**
     * Reads only level2. A missing key gives an empty string instead of an exception.
     */
    public static XitiConfiguration parseXitiConfiguration(JSONObject xitiJSON) {
        XitiConfiguration configuration = new XitiConfiguration();
        configuration.setXitilevel(xitiJSON.optString("level2"));
        return configuration;
    }
}
