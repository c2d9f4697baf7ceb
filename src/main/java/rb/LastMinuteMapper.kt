/*
 * Converts the last-minute item field by field both ways, carrying the hidden flag so that a hide
 * stored in the table survives reading it back.
 */
package rb

import app.article.ArticleLiveType
import app.article.LiveLastMinute
import app.article.Open
import app.cache.CachedLastMinute
import app.cache.CachedOpen

/**
 * Last-minute item: domain model <-> row of the LAST_MINUTE table.
 */
class LastMinuteMapper {

    /**
     * The type is always LAST_MINUTE, whatever the row's type column holds; a null open stays
     * null.
     */
    fun toDomain(cached: CachedLastMinute): LiveLastMinute =
        LiveLastMinute(cached.id, cached.title, cached.text, cached.url,
            cached.open?.let { Open(it.id, it.type) }, ArticleLiveType.LAST_MINUTE, cached.hidden)

    fun toEntity(lastMinute: LiveLastMinute): CachedLastMinute =
        CachedLastMinute(lastMinute.id, lastMinute.type.value, lastMinute.title, lastMinute.text, lastMinute.url,
            lastMinute.open?.let { CachedOpen(it.id, it.type) }, lastMinute.hidden)
}
