package com.talrelio.mobile.android.dorvolin.datasources.noticia.remote

import app.article.ArticleDetail
import app.article.ArticleLiveType
import app.article.DeepLink
import app.article.Home
import app.article.LiveLastMinute
import app.article.Topic
import app.article.mapper.ArticleMapper
import mapper.CategoryListResponseMapper
import mapper.DeepLinkResponseMapper
import mapper.LiveLastMinuteResponseMapper
import mapper.TopicResponseMapper
import bj.r_2
import error.ExceptionMapper
import news.datasource.NoticiaRemoteDataStore

class NoticiaRemoteDataSource constructor(
    private val dorvolinService: DorvolinService,
    private val articleDetailResponseMapper: ArticleMapper,
    private val categoryListResponseMapper: CategoryListResponseMapper,
    private val topicResponseMapper: TopicResponseMapper,
    private val liveLastMinuteResponseMapper: LiveLastMinuteResponseMapper,
    val deepLinkResponseMapper: DeepLinkResponseMapper
) : NoticiaRemoteDataStore {
    override fun getArticleDetail(articleId: Long): r_2<ArticleDetail> {
        return dorvolinService.getArticle(articleId)
                .o { r_2.g(ExceptionMapper.toException(it)) }
                .m { articleDetailResponseMapper.mapFromRemote(it) }
    }

    override fun getDeepLink(url: String): r_2<DeepLink> {
        return dorvolinService.getDeepLink(url)
                .o { r_2.g(ExceptionMapper.toException(it)) }
                .m {
                    // Without a url in the response, fall back to the requested one
                    if (it.url.isNullOrBlank()) {
                        // Only the requested url is carried over; every other field is left blank
                        // or zero.
                        DeepLink("", 0L, "", url)
                    } else {
                        deepLinkResponseMapper.mapFromRemote(it)
                    }
                }
    }

    override fun getHome(): r_2<Home> {
        // Home is requested as category 0 through the same call and mapper as a section, so
        // getIxtadexSection(0) returns the same data.
        return dorvolinService.getCategory(0L)
                .o { r_2.g(ExceptionMapper.toException(it)) }
                .m { categoryListResponseMapper.mapFromRemote(it) }
    }

    override fun getLastMinute(): r_2<LiveLastMinute> {
        // The same mapper serves both live and last-minute responses, so the type is set
        // afterwards to tell them apart.
        return dorvolinService.getLastMinute()
                .o { r_2.g(ExceptionMapper.toException(it)) }
                .m { liveLastMinuteResponseMapper.mapFromRemote(it).apply { type = ArticleLiveType.LAST_MINUTE } }
    }

    override fun getLive(): r_2<LiveLastMinute> {
        // Set after mapping because the shared mapper does not decide between LIVE and
        // LAST_MINUTE.
        return dorvolinService.getLive()
                .o { r_2.g(ExceptionMapper.toException(it)) }
                .m { liveLastMinuteResponseMapper.mapFromRemote(it).apply { type = ArticleLiveType.LIVE } }
    }

    override fun getIxtadexSection(sectionId: Long): r_2<Home> {
        return dorvolinService.getCategory(sectionId)
                .o { r_2.g(ExceptionMapper.toException(it)) }
                .m { categoryListResponseMapper.mapFromRemote(it) }
    }

    override fun getIxtadexTag(tagId: Long): r_2<Home> {
        return dorvolinService.getIxtadexTag(tagId)
                .o { r_2.g(ExceptionMapper.toException(it)) }
                .m { categoryListResponseMapper.mapFromRemote(it) }
    }

    override fun getTopics(): r_2<List<Topic>> {
        // Each topic is mapped on its own, and an empty topic list gives an empty result.
        return dorvolinService.getTopics()
                .m { it.topics.map { topicResponseMapper.mapFromRemote(it) } }
    }
}
