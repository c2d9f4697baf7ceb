/*
 * Builds a CommentsAuthors set from a JSON array, with one CommentAuthor per object. Username
 * serves both as id and as display name, and urlImage as the avatar; absent keys become empty
 * strings.
 */
package com.ixvaza.veinte_minutos.core.parser;

import com.ixvaza.veinte_minutos.core.CommentAuthor;
import com.ixvaza.veinte_minutos.core.CommentsAuthors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentsAuthorsParser {

    public static CommentsAuthors parse(JSONArray jsonAuthors) {
        CommentsAuthors commentsAuthors = new CommentsAuthors();

        for (int i = 0; i < jsonAuthors.length(); i++) {
            try {
                JSONObject authorJsonObject = jsonAuthors.getJSONObject(i);
                if (authorJsonObject != null) {
                    // Create new user
                    CommentAuthor user = new CommentAuthor();

                    user.setId(authorJsonObject.optString("username"));
                    user.setDisplayName(authorJsonObject.optString("username"));
                    user.setAvatar(authorJsonObject.optString("urlImage"));

                    commentsAuthors.add(user);

                }

            } catch (JSONException e) {
                // An element that is not a JSON object is skipped, and the loop goes on with the
                // next one.
                e.printStackTrace();
            }
        }

        return commentsAuthors;
    }


}
