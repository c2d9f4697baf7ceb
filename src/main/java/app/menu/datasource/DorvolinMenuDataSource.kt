package app.menu.datasource

import com.talrelio.mobile.android.dorvolin.datasources.noticia.remote.DorvolinService
import data.model.menu.MenuResponse
import data.model.menu.ParaTiIdResponse
import ej.Function
import error.ExceptionMapper
import bj.Single
import menu.MenuDataStore
import topics.TopicList
import mapper.NoticiasRemoteSource

class DorvolinMenuDataSource constructor(
        private val dorvolinService: DorvolinService,
        private val temaResponseMapper: NoticiasRemoteSource
) : MenuDataStore {

    override fun getMenu(): Single<TopicList> {
        // Failures are translated by ExceptionMapper before mapping, so the mapper only ever sees
        // successful responses.
        return dorvolinService.menu
                .onErrorResumeNext(ThrowableToMenuErrorMapper)
                .map(Function { temaResponseMapper.map(it) })
    }

    override fun getParaTiId(): Single<String> {
        // Errors get the same translation; on success only the id field is emitted.
        return dorvolinService.paraTiId
                .onErrorResumeNext(ThrowableToParaTiErrorMapper)
                .map(MenuIdExtractor)
    }

    /**
     * Stateless singletons, so one shared instance serves every call without per-call allocation.
     */
    private object ThrowableToMenuErrorMapper : Function<Throwable, Single<MenuResponse>> {
        override fun apply(throwable: Throwable) = Single.error<MenuResponse>(ExceptionMapper.instance.toException(throwable))
    }

    private object ThrowableToParaTiErrorMapper : Function<Throwable, Single<ParaTiIdResponse>> {
        override fun apply(throwable: Throwable) = Single.error<ParaTiIdResponse>(ExceptionMapper.instance.toException(throwable))
    }

    private object MenuIdExtractor : Function<ParaTiIdResponse, String> {
        override fun apply(it: ParaTiIdResponse) = it.id
    }
}
