/*
 * Resolves a URL string into a DeepLink through ApiService.getDeepLink; the URL is passed as the
 * use case parameter.
 */
package app.domain.usecase

import api2.ApiService
import app.article.DeepLink
import io.reactivex.Observable
import executor.Cache
import executor.LocalCache
import app.usecase.FlowableUseCase

class DeepLinkUseCase(
    private val noticiaRepository: ApiService, threadExecutor: Cache,
    postExecutionThread: LocalCache
) : FlowableUseCase<DeepLink, String>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseFlowable(params: String?): Observable<DeepLink> {
        // A null URL throws IllegalStateException from checkNotNull before any request is made.
        return noticiaRepository.getDeepLink(checkNotNull(params))
    }
}
