/*
 * Read contract shared by the cache and remote stores, both returning LiveLastMinute streams.
 */
package news.datasource

import app.article.LiveLastMinute
import io.reactivex.Observable

interface NoticiaDataSource {
    fun getLastMinute(): Observable<LiveLastMinute>
    fun getLive(): Observable<LiveLastMinute>
}
