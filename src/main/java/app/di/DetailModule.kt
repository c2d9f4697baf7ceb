/*
 * Registers the article detail screen's objects with Koin as factories, so each lookup builds a
 * fresh instance. The use case draws its three collaborators from definitions made elsewhere in
 * the container.
 */
package app.di

import api2.ApiService
import app.article.mapper.ArticleMapper
import executor.Cache
import executor.LocalCache
import app.domain.usecase.ArticleDetailUseCase
import app.news.ArticleAdapter
import com.talrelio.mobile.android.dorvolin.app.noticias.detail.BulletListAdapter
import com.talrelio.mobile.android.dorvolin.app.noticias.detail.BulletTextAdapter
import com.talrelio.mobile.android.dorvolin.app.noticias.detail.DeeplinkAdapter
import com.talrelio.mobile.android.dorvolin.app.noticias.detail.NumberedListAdapter
import com.talrelio.mobile.android.dorvolin.app.noticias.detail.PhotoListAdapter
import org.koin.core.module.Module
import org.koin.dsl.module

object DetailModule {
    fun define(module: Module) {
        // Resolvable from the container here, while DataModule constructs its own ArticleMapper
        // directly, so the two are separate instances.
        module.factory { ArticleMapper() }

        // The explicit type arguments pick the ApiService, Cache and LocalCache bindings. If the
        // data definitions are not loaded, Koin fails when this use case is first requested.
        module.factory { ArticleDetailUseCase(get<ApiService>(), get<Cache>(), get<LocalCache>()) }

        // None of the detail adapters has constructor dependencies. Each is bound to its own class,
        // so a lookup by one adapter type never returns another.
        module.factory { BulletListAdapter() }
        module.factory { NumberedListAdapter() }
        module.factory { DeeplinkAdapter() }
        module.factory { BulletTextAdapter() }
        module.factory { PhotoListAdapter() }

        module.factory { ArticleAdapter() }
    }
}

val detailModule = module { DetailModule.define(this) }
