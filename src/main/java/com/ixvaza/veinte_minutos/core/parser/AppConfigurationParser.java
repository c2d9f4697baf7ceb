/*
 * Converts the device configuration between the API's JSON form and an AppConfiguration object.
 * parse reads the notification flags and the subscribed topics from the response's
 * device.configuration object, and toJson writes the same flags and topics back under the same key
 * names. Each topic travels as an object with id and title, so toJson produces the shape that
 * parse reads from inside configuration.
 */
package com.ixvaza.veinte_minutos.core.parser;

import android.util.Log;

import com.ixvaza.veinte_minutos.core.AppConfiguration;
import com.ixvaza.veinte_minutos.core.ContentCollection;
import com.ixvaza.veinte_minutos.core.Topic;
import com.ixvaza.veinte_minutos.core.repository.api.ApiResponse;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppConfigurationParser {

    private final static String TAG = "AppConfigurationParser";

    /**
     * Returns null when the response lacks device or configuration. Once the object is created,
     * any later JSONException (a missing flag, a missing subscribedTopics, or a topic without id
     * or title) stops parsing. The object is then returned filled up to that point.
     */
    public static AppConfiguration parse(ApiResponse response) {
        AppConfiguration appConfiguration = null;

        try {
            JSONObject jsonObject = response.getData().getJSONObject("device").getJSONObject("configuration");

            appConfiguration = new AppConfiguration();
            appConfiguration.setNotificationsEnabled(jsonObject.getBoolean("notificationsEnabled"));
            appConfiguration.setBreakingNewsEnabled(jsonObject.getBoolean("breakingNewsEnabled"));

            if (jsonObject.getJSONArray("subscribedTopics") != null) {
                JSONArray jsonTopicsArray = jsonObject.getJSONArray("subscribedTopics");
                for (int i = 0; i < jsonTopicsArray.length(); i++) {
                    JSONObject topicJsonObject = jsonTopicsArray.getJSONObject(i);

                    Topic topic = new Topic();
                    topic.setId(topicJsonObject.getString("id"));
                    topic.setTitle(topicJsonObject.getString("title"));

                    Log.d(TAG, "Parsing topic title: " + topic.getTitle());

                    appConfiguration.add(topic);
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error while parsing configuration response", e);
        }

        return appConfiguration;
    }

    /**
     * Builds a new JSON object on every call and writes topics in list order. An empty topic list
     * yields an empty subscribedTopics array rather than an absent key.
     */
    public static JSONObject toJson(AppConfiguration appConfiguration) {
        JSONObject jsonConfiguration = null;

        try {
            jsonConfiguration = new JSONObject();
            jsonConfiguration.put("notificationsEnabled", appConfiguration.isNotificationsEnabled());
            jsonConfiguration.put("breakingNewsEnabled", appConfiguration.isBreakingNewsEnabled());

            JSONArray jsonSubscriptions = new JSONArray();
            List<Topic> topics = appConfiguration.getTopics();
            for (int j = 0 ; j < topics.size() ; j++) {
                // Only id and title are read, so the Topic is handled through its
                // ContentCollection type.
                ContentCollection topic = topics.get(j);

                JSONObject jsonTopic = new JSONObject();
                jsonTopic.put("id", topic.getId());
                jsonTopic.put("title", topic.getTitle());

                Log.v(TAG, "TITLE: " + topic.getTitle());
                jsonSubscriptions.put(jsonTopic);
            }
            jsonConfiguration.put("subscribedTopics", jsonSubscriptions);

        } catch (JSONException e) {
            Log.e(TAG, "Error while parsing configuration request", e);
        }

        Log.d(TAG, "Generated config json: " + jsonConfiguration.toString());

        return jsonConfiguration;
    }

}
