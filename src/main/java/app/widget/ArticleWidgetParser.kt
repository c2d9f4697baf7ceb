/*
 * Reads an optional design style string and a list of DefaultWidgetModel articles out of a JSON
 * response. Missing keys fall back to an empty string or an empty list instead of throwing, but a
 * "data" or items key holding the wrong JSON type still throws from the org.json getters.
 */
package app.widget

import com.dorvolin.melrono.sdk.widgets.model.DefaultWidgetModel
import org.json.JSONObject

object ArticleWidgetParser {
    private fun getStringOrEmpty(item: JSONObject, key: String): String =
        if (item.has(key)) item.getString(key) else ""

    fun getDesignStyle(response: JSONObject): String =
        response.takeIf { it.has("design") }
            ?.getJSONObject("design")
            ?.let { designJson ->
                getStringOrEmpty(designJson, "style")
            }
            ?: ""

    /**
     * The articles are read from response.data[itemsKey], so {"data":{"articles":[a,b]}} yields
     * two models in array order.
     */
    fun parseArticles(
        response: JSONObject,
        itemsKey: String = "articles",
    ): List<DefaultWidgetModel> {
        val list = mutableListOf<DefaultWidgetModel>()
        val data = response.takeIf { it.has("data") }?.getJSONObject("data")
        if (data == null) return list

        val jsonWidgets = data.takeIf { it.has(itemsKey) }?.getJSONArray(itemsKey)
        if (jsonWidgets == null) return list

        for (i in 0 until jsonWidgets.length()) {
            val obj = jsonWidgets[i] as? JSONObject
                ?: continue   // pula itens que não sejam JSONObject

            // Each absent field becomes an empty string, so a model is built even when every key
            // is missing.
            val article = DefaultWidgetModel(
                articleId = getStringOrEmpty(obj, "articleId"),
                articleTitle = getStringOrEmpty(obj, "articleTitle"),
                articleImage = getStringOrEmpty(obj, "articleImage"),
                articleUrl = getStringOrEmpty(obj, "articleUrl"),
                articleSig = getStringOrEmpty(obj, "articleSig"),
            )
            list.add(article)
        }
        return list
    }
}
