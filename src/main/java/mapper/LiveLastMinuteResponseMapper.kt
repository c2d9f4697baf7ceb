package mapper

import app.article.ArticleLiveType
import app.article.LiveLastMinute
import app.article.Open
import app.response.LiveLastMinuteResponse

/**
 * The live or last-minute item of /api/v1/live and /api/v1/urgent as the app's model. It is read
 * as LIVE; the caller sets the type it asked for. A fetched item is never hidden.
 */
class LiveLastMinuteResponseMapper {
    fun mapFromRemote(type: LiveLastMinuteResponse): LiveLastMinute =
        LiveLastMinute(type.id, type.title, type.text, type.url, type.open?.let { Open(it.id, it.type) }, ArticleLiveType.LIVE)
}
