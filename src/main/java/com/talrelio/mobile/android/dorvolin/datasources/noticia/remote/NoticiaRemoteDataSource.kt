/*
 * Adapts a remote service to the NoticiaRemoteDataStore interface by turning each service response
 * stream into app-level models. Every method follows the same path: it calls one service endpoint,
 * replaces any error with the one ExceptionMapper.toException builds from it, and then maps the
 * response through the matching mapper. The only state is the injected service and mappers, so the
 * methods can be called in any order.
 */
package com.talrelio.mobile.android.dorvolin.datasources.noticia.remote

import app.article.ArticleDetail
import app.article.ArticleLiveType
import app.article.DeepLink
import app.article.Home
import app.article.LiveLastMinute
import app.article.Topic
import app.article.mapper.ArticleMapper
import app.article.mapper.HomeResponseMapper
import app.utils.Utils
import mapper.DeepLinkResponseMapper
import mapper.LiveLastMinuteResponseMapper
import mapper.TopicResponseMapper
import io.reactivex.Observable
import error.ExceptionMapper
import news.datasource.NoticiaRemoteDataStore

/**
 * One mapper is injected per response kind, and categoryListResponseMapper serves the home,
 * section, tag and video responses alike.
 */
class NoticiaRemoteDataSource constructor(
    private val dorvolinService: DorvolinService,
    private val articleDetailResponseMapper: ArticleMapper,
    private val categoryListResponseMapper: HomeResponseMapper,
    private val topicResponseMapper: TopicResponseMapper,
    private val liveLastMinuteResponseMapper: LiveLastMinuteResponseMapper,
    val deepLinkResponseMapper: DeepLinkResponseMapper
) : NoticiaRemoteDataStore {
    override fun getArticleDetail(articleId: Long): Observable<ArticleDetail> {
        // Errors are converted before map, so an exception thrown inside a mapper reaches
        // subscribers unconverted; every method here uses this same order.
        return dorvolinService.getArticle(articleId)
                .onErrorResumeNext { t: Throwable -> Observable.error(ExceptionMapper.toException(t)) }
                .map { articleDetailResponseMapper.mapFromRemote(it) }
    }

    override fun getDeepLink(url: String): Observable<DeepLink> {
        // The service sends the url as given, so it is escaped here.
        return dorvolinService.getDeepLink(Utils.urlEncode(url))
                .onErrorResumeNext { t: Throwable -> Observable.error(ExceptionMapper.toException(t)) }
                .map {
                    // Without a url in the response, fall back to the requested one
                    if (it.url.isNullOrBlank()) {
                        // This DeepLink keeps the url exactly as the caller passed it, not the
                        // encoded form sent to the service; the other arguments are left empty or
                        // zero.
                        DeepLink("", 0L, "", url)
                    } else {
                        deepLinkResponseMapper.mapFromRemote(it)
                    }
                }
    }

    override fun getHome(): Observable<Home> {
        // Home is requested as category 0 through the same call and mapper as a section, so
        // getIxtadexSection(0) returns the same data.
        return dorvolinService.getCategory(0L)
                .onErrorResumeNext { t: Throwable -> Observable.error(ExceptionMapper.toException(t)) }
                .map { categoryListResponseMapper.mapFromRemote(it) }
    }

    override fun getLastMinute(): Observable<LiveLastMinute> {
        // The mapper does not set the type, so it is set after mapping; this lets one mapper serve
        // both this call and getLive.
        return dorvolinService.getLastMinute()
                .onErrorResumeNext { t: Throwable -> Observable.error(ExceptionMapper.toException(t)) }
                .map { liveLastMinuteResponseMapper.mapFromRemote(it).apply { type = ArticleLiveType.LAST_MINUTE } }
    }

    override fun getLive(): Observable<LiveLastMinute> {
        // The same mapper as getLastMinute is used here, but the result is marked LIVE instead.
        return dorvolinService.getLive()
                .onErrorResumeNext { t: Throwable -> Observable.error(ExceptionMapper.toException(t)) }
                .map { liveLastMinuteResponseMapper.mapFromRemote(it).apply { type = ArticleLiveType.LIVE } }
    }

    override fun getIxtadexSection(sectionId: Long): Observable<Home> {
        return dorvolinService.getCategory(sectionId)
                .onErrorResumeNext { t: Throwable -> Observable.error(ExceptionMapper.toException(t)) }
                .map { categoryListResponseMapper.mapFromRemote(it) }
    }

    /**
     * Tags use their own endpoint but share the category mapper, so they yield the same Home shape
     * as a section.
     */
    override fun getIxtadexTag(tagId: Long): Observable<Home> {
        return dorvolinService.getIxtadexTag(tagId)
                .onErrorResumeNext { t: Throwable -> Observable.error(ExceptionMapper.toException(t)) }
                .map { categoryListResponseMapper.mapFromRemote(it) }
    }

    override fun getVideos(): Observable<Home> {
        return dorvolinService.getVideos()
                .onErrorResumeNext { t: Throwable -> Observable.error(ExceptionMapper.toException(t)) }
                .map { categoryListResponseMapper.mapFromRemote(it) }
    }

    override fun getTopics(): Observable<List<Topic>> {
        // The topics in the response are mapped one by one in their original order, so an empty
        // list gives an empty list.
        return dorvolinService.getTopics()
                .onErrorResumeNext { t: Throwable -> Observable.error(ExceptionMapper.toException(t)) }
                .map { it.topics.map { topicResponseMapper.mapFromRemote(it) } }
    }
}
