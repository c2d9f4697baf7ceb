/*
 * Converts a live event or a topic into a Tag, using its URL as the slug and its title for both
 * titles; an item without an open value returns null.
 */
package app.ads

import app.article.LiveLastMinute
import app.article.Tag
import app.article.Topic

object LiveEventMapper {

    fun toLiveEventItem(liveLastMinute: LiveLastMinute): Tag? {
        return liveLastMinute.open?.let {
            Tag(
                id = it.id.toInt(),
                slug = liveLastMinute.url,
                title = liveLastMinute.title,
                adminTitle = liveLastMinute.title
            )
        }
    }

    fun toTopicItem(topic: Topic): Tag? {
        return topic.open?.let {
            Tag(
                id = it.id.toInt(),
                slug = topic.url,
                title = topic.title,
                adminTitle = topic.title
            )
        }
    }
}
