/*
 * Builds Video objects from JSON. parse fills the list-level fields, including publication time,
 * thumbnail size, section and any ad targeting. parseDetail reuses it and adds text, comment
 * settings, the analytics level and a featured item. If a required field fails at either level,
 * the result is null and everything parsed so far is discarded.
 */
package com.ixvaza.veinte_minutos.core.repository.api.parser;

import android.util.Log;

import com.ixvaza.veinte_minutos.core.ContentLayout;
import com.ixvaza.veinte_minutos.core.DFPAdvertising;
import com.ixvaza.veinte_minutos.core.DFPAdvertisingTarget;
import com.ixvaza.veinte_minutos.core.Video;
import com.ixvaza.veinte_minutos.core.XitiConfiguration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoParser {
    private static final String TAG = "VideoParser";

    public static Video parse(JSONObject jsonObject) {
        Video video = new Video();
        try {
            // Unlike photo galleries, the common level here already requires pubTimestamp,
            // thumbWidth and thumbHeight along with id, permalink, method, title and author. A
            // video list entry lacking any of them is rejected.
            video.setId(jsonObject.get("id").toString());
            video.setPermalink(jsonObject.getString("permalink"));
            video.setMethod(jsonObject.getString("method"));
            video.setTitle(jsonObject.getString("title"));
            video.setAuthor(jsonObject.getString("author"));
            video.setThumbnail(jsonObject.optString("thumbnail"));
            video.setLayout(ContentLayout.from(jsonObject.optString("layout")));
            video.setJson(jsonObject.toString());
            video.setPublicationTimestamp(jsonObject.getLong("pubTimestamp"));
            video.setThumbWidth(jsonObject.getInt("thumbWidth"));
            video.setThumbHeight(jsonObject.getInt("thumbHeight"));
            // optJSONObject gives null when section is absent or is not an object, and that null
            // is passed on as is.
            video.setParentCollection(ContentCollectionParser
                    .parseContentCollection(jsonObject.optJSONObject("section")));
            video.setNavigationActiveId(jsonObject.optString("navigationActiveId"));
            video.setSectionColor(jsonObject.optString("mainColor"));
            video.setOnDemandVideo(jsonObject.optString("onDemandVideo"));
            video.setStreamingVideo(jsonObject.optString("streamingVideo"));
            // The dfp block is optional. If the key is present with a non-object value,
            // getJSONObject throws and the whole video is null.
            if (jsonObject.has("dfp"))
                video.setDFPAdvertising(parseDFPAdvertising(jsonObject.getJSONObject("dfp")));
            return video;
        } catch (JSONException e) {
            Log.e(TAG, "Unable to parse the video common data", e);
            return null;
        }
    }

    /**
     * Builds ad settings from adUnitBase and a targeting array of key/value pairs. For example,
     * targeting [{"key":"sec","value":"news"}] adds one target with key sec and value news.
     * Missing keys or values become empty strings.
     */
    public static DFPAdvertising parseDFPAdvertising(JSONObject jsonObject) {
        DFPAdvertising dfpAdvertising = new DFPAdvertising();
        dfpAdvertising.setAdUnitBase(jsonObject.optString("adUnitBase"));
        if (jsonObject.has("targeting")) {
            JSONArray dfpJSONArray = jsonObject.optJSONArray("targeting");
            // optJSONArray returns null when targeting is not an array, and the null check in the
            // loop condition then yields no targets.
            for (int i = 0; dfpJSONArray != null && i < dfpJSONArray.length(); i++) {
                JSONObject dfpJSON = dfpJSONArray.optJSONObject(i);
                DFPAdvertisingTarget dfpAdvertisingTarget = new DFPAdvertisingTarget();
                dfpAdvertisingTarget.setKey(dfpJSON.optString("key"));
                dfpAdvertisingTarget.setValue(dfpJSON.optString("value"));
                dfpAdvertising.add(dfpAdvertisingTarget);
            }
        }
        return dfpAdvertising;
    }

    public static Video parseDetail(JSONObject jsonObject) {
        Video video = parse(jsonObject);
        if (video != null) {
            try {
                video.setText(jsonObject.optString("text"));
                // The stream URLs and dfp were already set by parse; reading them again here
                // overwrites them with values from the same JSON object.
                video.setOnDemandVideo(jsonObject.optString("onDemandVideo"));
                video.setStreamingVideo(jsonObject.optString("streamingVideo"));
                // Comment settings are required here through get lookups, so a video detail
                // missing commentableId, commentsOpen or commentsVisible returns null.
                video.setCommentableId(jsonObject.getString("commentableId"));
                video.setCommentsOpen(jsonObject.getBoolean("commentsOpen"));
                video.setCommentsVisible(jsonObject.getBoolean("commentsVisible"));
                if (jsonObject.has("xiti")) {
                    video.setXitiConfiguration(parseXitiConfiguration(
                            jsonObject.getJSONObject("xiti")));
                }
                if (jsonObject.has("dfp")) {
                    JSONObject dfpJSON = jsonObject.getJSONObject("dfp");
                    video.setDFPAdvertising(parseDFPAdvertising(dfpJSON));
                }
                if (jsonObject.has("listThumbnail")) {
                    video.setThumbnail(jsonObject.optString("listThumbnail"));
                }
                if (jsonObject.has("featuredItem")) {
                    video.setFeaturedItem(ContentParser.parseContentListItem(
                            jsonObject.getJSONObject("featuredItem")));
                }
                return video;
            } catch (JSONException e) {
                Log.e(TAG, "Error while parsing video");
                return null;
            }
        } else return null;
    }

    /**
     * Uses the same level2-only mapping as the photo gallery parser; an absent level2 gives an
     * empty string.
     */
    public static XitiConfiguration parseXitiConfiguration(JSONObject xitiJSON) {
        XitiConfiguration configuration = new XitiConfiguration();
        configuration.setXitilevel(xitiJSON.optString("level2"));
        return configuration;
    }
}
