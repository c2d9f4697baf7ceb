/*
 * Fetches menu data from the remote service as RxJava observables and converts it for the menu
 * data store. Each call swaps any upstream error for an error observable carrying
 * ExceptionMapper's exception, then maps success values: the menu response becomes a TopicList
 * through the injected mapper, and the explora response is reduced to its id.
 */
package app.menu.datasource

import com.talrelio.mobile.android.dorvolin.datasources.noticia.remote.DorvolinService
import menu.MenuResponse
import menu.ExploraResponse
import io.reactivex.functions.Function
import error.ExceptionMapper
import io.reactivex.Observable
import menu.MenuDataStore
import app.dropdown.TopicList
import mapper.NoticiasRemoteSource

class DorvolinMenuDataSource constructor(
        private val dorvolinService: DorvolinService,
        private val temaResponseMapper: NoticiasRemoteSource
) : MenuDataStore {

    override fun getMenu(): Observable<TopicList> {
        // Errors are translated before mapping, so a failure thrown by the mapper reaches
        // subscribers without passing through ExceptionMapper.
        return dorvolinService.getMenu()
                .onErrorResumeNext(ThrowableToMenuErrorMapper)
                .map(Function { temaResponseMapper.map(it) })
    }

    override fun getParaTiId(): Observable<String> {
        return dorvolinService.getParaTiId()
                .onErrorResumeNext(ThrowableToParaTiErrorMapper)
                .map(MenuIdExtractor)
    }

    private object ThrowableToMenuErrorMapper : Function<Throwable, Observable<MenuResponse>> {
        override fun apply(throwable: Throwable) = Observable.error<MenuResponse>(ExceptionMapper.toException(throwable))
    }

    private object ThrowableToParaTiErrorMapper : Function<Throwable, Observable<ExploraResponse>> {
        override fun apply(throwable: Throwable) = Observable.error<ExploraResponse>(ExceptionMapper.toException(throwable))
    }

    private object MenuIdExtractor : Function<ExploraResponse, String> {
        override fun apply(it: ExploraResponse) = it.id
    }
}
