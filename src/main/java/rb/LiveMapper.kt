/*
 * Converts the live item field by field both ways, keeping its hidden flag across the LIVE table.
 */
package rb

import app.article.ArticleLiveType
import app.article.LiveLastMinute
import app.article.Open
import app.cache.CachedLive
import app.cache.CachedOpen

/**
 * Live item: domain model <-> row of the LIVE table.
 */
class LiveMapper {

    /**
     * The type is always LIVE, whatever the row's type column holds.
     */
    fun toDomain(cached: CachedLive): LiveLastMinute =
        LiveLastMinute(cached.id, cached.title, cached.text, cached.url,
            cached.open?.let { Open(it.id, it.type) }, ArticleLiveType.LIVE, cached.hidden)

    /**
     * Open's id and type go into CachedOpen; a null open stays null.
     */
    fun toEntity(live: LiveLastMinute): CachedLive =
        CachedLive(live.id, live.type.value, live.title, live.text, live.url,
            live.open?.let { CachedOpen(it.id, it.type) }, live.hidden)
}
