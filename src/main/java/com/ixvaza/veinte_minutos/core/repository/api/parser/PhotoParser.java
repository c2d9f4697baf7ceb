/*
 * Maps one photo JSON object to a Photo. It logs and returns null when id, permalink, thumbnail,
 * thumbWidth or thumbHeight is missing or has the wrong kind of value.
 */
package com.ixvaza.veinte_minutos.core.repository.api.parser;

import android.util.Log;

import com.ixvaza.veinte_minutos.core.Photo;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoParser {
    private static final String TAG = "PhotoParser";

    public static Photo parse(JSONObject jsonObject) {
        Photo photo = new Photo();
        try {
            photo.setId(jsonObject.get("id").toString());
            photo.setPermalink(jsonObject.getString("permalink"));
            photo.setThumbnail(jsonObject.getString("thumbnail"));
            // Thumbnail dimensions are required integers, while method, title, author and text
            // default to empty strings when absent.
            photo.setMethod(jsonObject.optString("method"));
            photo.setTitle(jsonObject.optString("title"));
            photo.setAuthor(jsonObject.optString("author"));
            photo.setText(jsonObject.optString("text"));
            photo.setThumbWidth(jsonObject.getInt("thumbWidth"));
            photo.setThumbHeight(jsonObject.getInt("thumbHeight"));
            return photo;
        } catch (JSONException e) {
            Log.e(TAG, "Unable to parse the photo common data", e);
            return null;
        }
    }
}
