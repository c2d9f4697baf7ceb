/*
 * Fetches the list of topics. The String parameter is never read, and a failure emits an empty
 * list, so the cover can still be built with no topics.
 */
package app.domain.usecase

import api2.ApiService
import app.article.Topic
import io.reactivex.Observable
import executor.Cache
import executor.LocalCache
import app.usecase.FlowableUseCase

open class TopicsUseCase(
    private val noticiaRepository: ApiService, threadExecutor: Cache,
    postExecutionThread: LocalCache
) : FlowableUseCase<List<Topic>, String>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseFlowable(params: String?): Observable<List<Topic>> {
        // On error an empty list is emitted instead
        return noticiaRepository.getTopics().onErrorReturnItem(emptyList())
    }
}
