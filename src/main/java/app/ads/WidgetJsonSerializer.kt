/*
 * Serializes widget articles into a JSON array string of objects with article_id, article_url and
 * article_image keys, in list order; an empty list gives [].
 */
package app.ads

import com.dorvolin.melrono.sdk.widgets.model.DefaultWidgetModel
import org.json.JSONArray
import org.json.JSONObject

object WidgetJsonSerializer {
    fun serialize(articles: List<DefaultWidgetModel>): String {
        val widgetsList = JSONArray()
        for (article in articles) {
            val articleItem = JSONObject()
            // org.json removes a key whose value is null, so such an article's object lacks that
            // field.
            articleItem.put("article_id", article.articleId)
            articleItem.put("article_url", article.articleUrl)
            articleItem.put("article_image", article.articleImage)
            widgetsList.put(articleItem)
        }
        return widgetsList.toString()
    }
}
