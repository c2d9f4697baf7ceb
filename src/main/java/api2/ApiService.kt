package api2

import app.article.ArticleDetail
import app.article.DeepLink
import app.article.Home
import app.article.LiveLastMinute
import app.article.Topic
import reactive.Completable
import reactive.Observable

interface ApiService {
    /**
     * Home
     */
    val home: Observable<Home>

    /**
     * Obtiene el detalle de un artículo
     */
    fun getArticleDetail(id: Long): Observable<ArticleDetail>

    /**
     * Obtiene una deeplink
     */
    fun getDeepLink(link: String?): Observable<DeepLink>

    /**
     * Obtiene la última hora
     */
    val lastMinute: Observable<LiveLastMinute>
    /**
     * Takes the same LiveLastMinute type that lastMinute returns, and yields a Completable rather
     * than data.
     */
    fun postLastMinute(body: LiveLastMinute): Completable

    /**
     * Obtiene el directo
     */
    val live: Observable<LiveLastMinute>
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
    val topics: Observable<List<Topic>>
}
