/*
 * Reads a login response into a User. It expects sessionToken at the top level, next to a nested
 * user object that holds id, name, first name, last name and avatar.
 */
package com.ixvaza.veinte_minutos.core.repository.api.parser;

import android.util.Log;

import com.ixvaza.veinte_minutos.core.User;

import org.json.JSONException;
import org.json.JSONObject;

public class UserParser {
    private static final String TAG = "UserParser";

    public static User parse(JSONObject jsonObject) {
        User user = new User();
        try {
            // Without a user key the result is null. Any missing field inside throws, is logged,
            // and also ends in null after the catch.
            if (jsonObject.has("user")) {
                user.setSessionToken(jsonObject.getString("sessionToken"));
                JSONObject userJson = jsonObject.getJSONObject("user");
                user.setId(userJson.get("id").toString());
                user.setName(userJson.getString("name"));
                user.setFirstName(userJson.getString("firstName"));
                user.setLastName(userJson.getString("lastName"));
                user.setAvatarUrl(userJson.getString("avatar"));
            } else {
                Log.e(TAG, "Error while parsing user. JSON doesn't have \"user\" attribute");
                return null;
            }

            return user;
        } catch (JSONException e) {
            Log.e(TAG, "Error while parsing user", e);
        }

        return null;
    }
}
