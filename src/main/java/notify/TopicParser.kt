/*
 * Builds a list of Topic objects from the array found under data.<topicsKey> in a JSON response.
 */
package notify

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import topics.Topic

object TopicParser {

    private fun optInt(obj: JSONObject, key: String): Int =
        if (obj.has(key)) obj.getInt(key) else -1

    private fun optString(obj: JSONObject, key: String): String =
        if (obj.has(key)) obj.getString(key) else ""

    @Throws(JSONException::class)
    fun parseTopics(response: JSONObject, topicsKey: String): List<Topic> {
        val topics = mutableListOf<Topic>()

        // The else branch returns the still-empty list, so a missing "data" object or topics array
        // gives an empty result rather than an error.
        val data = if (response.has("data")) response.getJSONObject("data") else null
            ?: return topics

        val topicsArray: JSONArray = if (data.has(topicsKey)) data.getJSONArray(topicsKey) else null
            ?: return topics

        // Missing keys give -1 for id and "" for label and topic. An element that is not an object
        // throws ClassCastException.
        for (i in 0 until topicsArray.length()) {
            val id    = optInt(topicsArray[i]   as JSONObject, "id")
            val label = optString(topicsArray[i] as JSONObject, "label")
            val topic = optString(topicsArray[i] as JSONObject, "topic")

            topics.add(Topic(id, label, topic))
        }

        return topics
    }
}
