package app.di

import api2.ApiService
import app.article.mapper.ArticleMapper
import app.cache.Cache
import app.cache.LocalCache
import app.domain.usecase.ArticleDetailUseCase
import app.news.ArticleAdapter
import com.talrelio.mobile.android.dorvolin.app.noticias.detail.BulletListAdapter
import com.talrelio.mobile.android.dorvolin.app.noticias.detail.BulletTextAdapter
import com.talrelio.mobile.android.dorvolin.app.noticias.detail.DeeplinkAdapter
import com.talrelio.mobile.android.dorvolin.app.noticias.detail.NumberedListAdapter
import com.talrelio.mobile.android.dorvolin.app.noticias.detail.PhotoListAdapter

object DetailModule {
    /**
     * Every definition here is a Factory holder with a null qualifier, so none of them takes part
     * in the eager-start step.
     */
    fun define(module: qm.a_2) {
        // ArticleMapper is a separate type from the item and list mappers in DataModule, so it
        // needs its own definition.
        val articleMapperHolder = mm.a_2(
            tm.c.e.a(),
            ArticleMapper::class,
            null,
            { _, _ -> ArticleMapper() },
            mm.d.Factory,
            emptyList()
        )
        val articleMapperFactory = om.a_2(articleMapperHolder)
        module.f(articleMapperFactory)
        vj.p_2(module, articleMapperFactory)

        // The lookups pass no qualifier, matching the null qualifiers these types were registered
        // with. Cache and LocalCache resolve to the Singleton definitions in DataModule.
        val articleDetailUseCaseHolder = mm.a_2(
            tm.c.e.a(),
            ArticleDetailUseCase::class,
            null,
            { scope, _ ->
                ArticleDetailUseCase(
                    scope.g(ApiService::class, null, null),
                    scope.g(Cache::class, null, null),
                    scope.g(LocalCache::class, null, null)
                )
            },
            mm.d.Factory,
            emptyList()
        )
        val articleDetailUseCaseFactory = om.a_2(articleDetailUseCaseHolder)
        module.f(articleDetailUseCaseFactory)
        vj.p_2(module, articleDetailUseCaseFactory)

        // None of the detail adapters has constructor dependencies, so their lambdas ignore both
        // the scope and the parameters. Each is bound to its own class, so a lookup by one adapter
        // type never returns another.
        val bulletListHolder = mm.a_2(
            tm.c.e.a(),
            BulletListAdapter::class,
            null,
            { _, _ -> BulletListAdapter() },
            mm.d.Factory,
            emptyList()
        )
        val bulletListFactory = om.a_2(bulletListHolder)
        module.f(bulletListFactory)
        vj.p_2(module, bulletListFactory)

        val numberedListHolder = mm.a_2(
            tm.c.e.a(),
            NumberedListAdapter::class,
            null,
            { _, _ -> NumberedListAdapter() },
            mm.d.Factory,
            emptyList()
        )
        val numberedListFactory = om.a_2(numberedListHolder)
        module.f(numberedListFactory)
        vj.p_2(module, numberedListFactory)

        val deeplinkHolder = mm.a_2(
            tm.c.e.a(),
            DeeplinkAdapter::class,
            null,
            { _, _ -> DeeplinkAdapter() },
            mm.d.Factory,
            emptyList()
        )
        val deeplinkFactory = om.a_2(deeplinkHolder)
        module.f(deeplinkFactory)
        vj.p_2(module, deeplinkFactory)

        val bulletTextHolder = mm.a_2(
            tm.c.e.a(),
            BulletTextAdapter::class,
            null,
            { _, _ -> BulletTextAdapter() },
            mm.d.Factory,
            emptyList()
        )
        val bulletTextFactory = om.a_2(bulletTextHolder)
        module.f(bulletTextFactory)
        vj.p_2(module, bulletTextFactory)

        val photoListHolder = mm.a_2(
            tm.c.e.a(),
            PhotoListAdapter::class,
            null,
            { _, _ -> PhotoListAdapter() },
            mm.d.Factory,
            emptyList()
        )
        val photoListFactory = om.a_2(photoListHolder)
        module.f(photoListFactory)
        vj.p_2(module, photoListFactory)

        // ArticleAdapter comes from app.news but is registered here, next to the detail adapters.
        val articleAdapterHolder = mm.a_2(
            tm.c.e.a(),
            ArticleAdapter::class,
            null,
            { _, _ -> ArticleAdapter() },
            mm.d.Factory,
            emptyList()
        )
        val articleAdapterFactory = om.a_2(articleAdapterHolder)
        module.f(articleAdapterFactory)
        vj.p_2(module, articleAdapterFactory)
    }
}
