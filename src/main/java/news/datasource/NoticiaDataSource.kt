package news.datasource

import app.article.LiveLastMinute
import reactive.Observable

/**
 * Common reads, so either store can be returned as one type.
 */
interface NoticiaDataSource {
    val lastMinute: Observable<LiveLastMinute>
    val live: Observable<LiveLastMinute>
}
