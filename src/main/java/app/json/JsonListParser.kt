/*
 * Turns JSON text into lists of IDs or segment strings by reading one named top-level array.
 */
package app.json

import org.json.JSONArray
import org.json.JSONObject

object JsonListParser {

    fun parseIds(data: String, isArticle: Boolean): List<Long> {
        // isArticle picks the array key; missing keys or non-object text make the org.json calls
        // throw.
        val json = if (isArticle) JSONObject(data).getJSONArray("article")
                   else           JSONObject(data).getJSONArray("result")
        return (0 until json.length()).map { json.getLong(it) }
    }

    fun parseSegments(data: String): List<String> {
        val json = JSONObject(data).getJSONArray("segments")
        return (0 until json.length()).map { json.getString(it) }
    }
}
