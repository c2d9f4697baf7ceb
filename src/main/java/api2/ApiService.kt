package api2

import app.article.ArticleDetail
import app.article.DeepLink
import app.article.Home
import app.article.LiveLastMinute
import app.article.Topic
import io.reactivex.Completable
import io.reactivex.Observable

interface ApiService {
    /**
     * Home
     */
    fun getHome(): Observable<Home>

    /**
     * Obtiene el detalle de un artículo
     */
    fun getArticleDetail(id: Long): Observable<ArticleDetail>

    /**
     * Obtiene una deeplink
     */
    fun getDeepLink(link: String): Observable<DeepLink>

    /**
     * Obtiene la última hora
     */
    fun getLastMinute(): Observable<LiveLastMinute>
    /**
     * Takes the same LiveLastMinute type that lastMinute returns, and yields a Completable rather
     * than data.
     */
    fun postLastMinute(body: LiveLastMinute): Completable

    /**
     * Obtiene el directo
     */
    fun getLive(): Observable<LiveLastMinute>
    /**
     * Also takes LiveLastMinute, matching the type that live returns.
     */
    fun postLive(body: LiveLastMinute): Completable

    /**
     * Obtiene la ixtadex de una etiqueta
     */
    fun getIxtadexTag(id: Long): Observable<Home>

    /**
     * Obtiene la ixtadex de una sección
     */
    fun getIxtadexSection(id: Long): Observable<Home>
    fun getTopics(): Observable<List<Topic>>
    fun getVideos(): Observable<Home>
}
