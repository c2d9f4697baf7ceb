/*
 * Remote news source that, beyond the shared live and last-minute reads, fetches home, topics,
 * article detail by id, section and tag pages, deep links by url, and videos.
 */
package news.datasource

import app.article.ArticleDetail
import app.article.DeepLink
import app.article.Home
import app.article.Topic
import io.reactivex.Observable

interface NoticiaRemoteDataStore : NoticiaDataSource {
    fun getHome(): Observable<Home>
    fun getTopics(): Observable<List<Topic>>
    fun getArticleDetail(id: Long): Observable<ArticleDetail>
    fun getIxtadexSection(sectionId: Long): Observable<Home>
    fun getIxtadexTag(tagId: Long): Observable<Home>
    fun getDeepLink(url: String): Observable<DeepLink>
    fun getVideos(): Observable<Home>
}
