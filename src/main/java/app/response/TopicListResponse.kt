/*
 * Wraps the JSON "topics" array so Gson can parse it into a list of TopicResponse entries.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class TopicListResponse(@SerializedName("topics")val topics: List<TopicResponse>)
