/*
 * Fetches the last-minute item and emits it as an Optional, so a failure produces an empty
 * Optional rather than an error. The cover zip can then go on without a last-minute block, which
 * CombineCoverFunction passes to Cover as null.
 */
package app.domain.usecase

import api2.ApiService
import app.article.LiveLastMinute
import io.reactivex.Observable
import executor.Cache
import executor.LocalCache
import app.usecase.FlowableUseCase
import java.util.Optional

open class LastMinuteUseCase(
    private val noticiaRepository: ApiService, threadExecutor: Cache,
    postExecutionThread: LocalCache
) : FlowableUseCase<Optional<LiveLastMinute>, Void>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseFlowable(params: Void?): Observable<Optional<LiveLastMinute>> {
        // On error an empty Optional is emitted instead
        return noticiaRepository.getLastMinute()
            .map(LastMinuteToOptional::toOptional)
            .onErrorReturnItem(Optional.empty())
    }
}
