/*
 * Loads a Home for the section id passed as the Long parameter, through
 * ApiService.getIxtadexSection.
 */
package app.domain.usecase

import api2.ApiService
import app.article.Home
import io.reactivex.Observable
import executor.Cache
import executor.LocalCache
import app.usecase.FlowableUseCase

open class IxtadexSectionUseCase(
    private val noticiaRepository: ApiService, threadExecutor: Cache,
    postExecutionThread: LocalCache
) : FlowableUseCase<Home, Long>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseFlowable(params: Long?): Observable<Home> {
        // checkNotNull rejects a null id with IllegalStateException.
        return noticiaRepository.getIxtadexSection(checkNotNull(params))
    }
}
