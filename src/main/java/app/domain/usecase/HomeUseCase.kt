/*
 * Loads the Home content from ApiService.getHome. The Void parameter is never read, so callers
 * have nothing to pass.
 */
package app.domain.usecase

import api2.ApiService
import app.article.Home
import io.reactivex.Observable
import executor.Cache
import executor.LocalCache
import app.usecase.FlowableUseCase

open class HomeUseCase(
    private val noticiaRepository: ApiService, threadExecutor: Cache,
    postExecutionThread: LocalCache
) : FlowableUseCase<Home, Void>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseFlowable(params: Void?): Observable<Home> {
        return noticiaRepository.getHome()
    }
}
