/*
 * Reads the group JSON string carried in a notification payload into an IncomingNotificationGroup
 * with id, content type, title and url. Absent keys become empty strings, and text that is not
 * valid JSON is logged and gives null.
 */
package com.ixvaza.veinte_minutos.core.parser;

import android.util.Log;

import com.ixvaza.veinte_minutos.core.IncomingNotificationGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class IncomingNotificationGroupParser {

    private final static String TAG = "NotificationGroupParser";

    public static IncomingNotificationGroup parse(String strGroup) {
        IncomingNotificationGroup group = null;
        try {
            JSONObject jsonGroup = new JSONObject(strGroup);
            group = new IncomingNotificationGroup();
            group.setId(jsonGroup.optString("id"));
            group.setContentType(jsonGroup.optString("contentType"));
            group.setTitle(jsonGroup.optString("title"));
            group.setUrl(jsonGroup.optString("url"));
        } catch (JSONException ex) {
            Log.e(TAG, "Error while parsing group info. input string: " + strGroup, ex);
        }
        return group;
    }
}
