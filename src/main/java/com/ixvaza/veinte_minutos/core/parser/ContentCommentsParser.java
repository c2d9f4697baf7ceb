/*
 * Parses comments responses into a CommentCollection. parseInit reads the collection header
 * (authors, page id and total), and parsePage adds a Comment for each entry of items on top of it.
 * The same items array feeds both the authors and the comments, so authors exist before comments
 * look them up by username.
 */
package com.ixvaza.veinte_minutos.core.parser;

import android.util.Log;

import com.ixvaza.veinte_minutos.core.CommentCollection;
import com.ixvaza.veinte_minutos.core.CommentsAuthors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentCommentsParser {

    private static final String TAG = "ContentCommentsParser";

    public static final String VISIBLE = "1";

    /**
     * Returns null for a null string, for text that is not valid JSON, or for a response without
     * items or restrictions.
     */
    public static CommentCollection parseInit(String jsonString) {
        if (jsonString != null) {
            try {
                return parseInit(new JSONObject(jsonString));
            } catch (JSONException ex) {
                Log.e(TAG, "Error while parsing comments init response", ex);
            }
        } else {
            Log.e(TAG, "JSON String is null");
        }

        return null;
    }

    public static CommentCollection parsePage(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);

            CommentCollection comments = parseInit(json);

            JSONArray jsonEntries = json.getJSONArray("items");
            for (int i = 0 ; i < jsonEntries.length() ; i++) {
                JSONObject entry = jsonEntries.getJSONObject(i);
                // Entries that fail to parse are logged inside CommentParser and left out, so the
                // page may hold fewer comments than items.
                CommentParser.addCommentToCollection(entry, comments);
            }

            return comments;
        } catch (JSONException ex) {
            Log.e(TAG, "Error while parsing comments page response", ex);
            return null;
        }
    }

    private static CommentCollection parseInit(JSONObject json) throws JSONException {
        CommentCollection comments = new CommentCollection();

        CommentsAuthors authors = CommentsAuthorsParser.parse(json.getJSONArray("items"));
        comments.setAuthors(authors);

        // Fails with JSONException when the response has no restrictions object
        json.getJSONObject("restrictions");

        // A missing page gives an empty id, and a missing total gives 0.
        comments.setCollectionId(json.optString("page"));
        comments.setTotalPages(json.optInt("total"));

        return comments;
    }
}
